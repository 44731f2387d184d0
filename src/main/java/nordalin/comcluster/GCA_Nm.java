/*
 * Creates one Nm channel config per physical channel of the ECU, each pointing at the ComM channel
 * made for the same physical channel, then removes the template config.
 */
package nordalin.comcluster;

import static nordalin.util.GCA_NordaLinUtil.duplicateTemplate;

import ARRoot.Nm;
import ARRoot.Nm.NmGlobalConfig.NmChannelConfig;

import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.system.fibex.fibexcore.coretopology.PhysicalChannel;

import nordalin.GCA_NordaLin;

import java.util.List;

/** Builds the Nm module: a channel config per physical channel, referring to its ComM channel. */
public class GCA_Nm {
	public Nm nm;
	
	private GCA_NordaLin entry;
	
	public GCA_Nm(GCA_NordaLin entry) {
		this.entry = entry;
		nm = Nm.from(entry.GCA_AddModule(Nm.class));
	}
	
	public void GCA_NmGlobalConfig(List<ARPackage> arPackages) {
		List<?> channelConfigs = ((Nm.NmGlobalConfig) nm.getNmGlobalConfig().get(0)).getNmChannelConfig();
		for (PhysicalChannel physicalChannel : entry.ecuPhysicalChannels) {
			NmChannelConfig channelConfig = duplicateTemplate(channelConfigs, physicalChannel.getShortName());
			// Reads the map that GCA_ComM fills in GCA_ComMChannel, so that must run first; a
			// channel missing from it gives a null reference.
			channelConfig.setNmComMChannelRef(entry.gca_comm.mapComMChannelToPhysicalChannel.get(physicalChannel));
		}
		((NmChannelConfig) channelConfigs.get(0)).remove();
	}
}
