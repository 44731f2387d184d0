/*
 * Builds one ComM user per component of the first SwcToEcuMapping and one ComM channel per
 * physical channel of the ECU, each channel referring to every user. GCA_ComMGeneral must run
 * before GCA_ComMChannel, or the user template would still be in the list and get referenced.
 */
package nordalin.comcluster;

import static nordalin.util.GCA_NordaLinUtil.*;

import ARRoot.ComM;
import ARRoot.ComM.ComMConfigSet.*;

import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.system.fibex.fibexcore.coretopology.PhysicalChannel;

import nordalin.GCA_NordaLin;

import java.math.BigInteger;
import java.util.*;

/** Builds the ComM module: a user per software component, a channel per physical channel of the ECU. */
public class GCA_ComM {
	public ComM comM;
	private ComM.ComMConfigSet comMConfigSet;
	
	public Map<PhysicalChannel,ComMChannel> mapComMChannelToPhysicalChannel = new HashMap<>();
	
	private GCA_NordaLin entry;
	
	public GCA_ComM(GCA_NordaLin entry) {
		this.entry = entry;
		comM = ComM.from(entry.GCA_AddModule(ComM.class));
		comMConfigSet = (ComM.ComMConfigSet) comM.getComMConfigSet().get(0);
	}
	
	public void GCA_ComMGeneral(List<ARPackage> arPackages) {
		List<?> comMUsers = comMConfigSet.getComMUser();
		// Non-null when reached through GCA_Configure, which stops if no mapping exists.
		for (Identifiable component : getFirstSwCompToEcuMapping(arPackages).getComponents()) {
			duplicateTemplate(comMUsers, component.getShortName());
		}
		((ComMUser) comMUsers.get(0)).remove();
	}
	
	public void GCA_ComMChannel(List<ARPackage> arPackages) {
		List<?> comMUsers = comMConfigSet.getComMUser();
		List<?> comMChannels = comMConfigSet.getComMChannel();
		for (PhysicalChannel physicalChannel : entry.ecuPhysicalChannels) {
			ComMChannel comMChannel = duplicateTemplate(comMChannels, physicalChannel.getShortName());
			// The channel's position in ecuPhysicalChannels, so the third channel gets id 2.
			comMChannel.setComMChannelId(BigInteger.valueOf(entry.ecuPhysicalChannels.indexOf(physicalChannel)));
			// Every user still in the list is referenced, at indices 0 upward.
			for (int i = 0; i < comMUsers.size(); i++) {
				comMChannel.setComMUserChannelRef(i, comMUsers.get(i));
			}
			mapComMChannelToPhysicalChannel.put(physicalChannel, comMChannel);
		}
		((ComMChannel) comMChannels.get(0)).remove();
	}
}
