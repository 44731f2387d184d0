/*
 * Creates the containers of the Com module and links them through three maps from model elements
 * to the containers made for them. The calls depend on each other's results: signals and signal
 * groups first, then the IPdus that refer to them, then IPdu groups referring to IPdus and
 * sub-groups, then gateway mappings between signals. GCA_CleanConfigurationCom then removes the
 * first entry of each container list, which the code takes to be the template.
 */
package nordalin.comcluster;

import static nordalin.util.GCA_NordaLinUtil.duplicateTemplate;

import ARRoot.Com;
import ARRoot.Com.ComConfig.*;
import ARRoot.GCEObject;

import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.system.fibex.fibexcore.corecommunication.*;

import nordalin.GCA_NordaLin;

import java.math.BigInteger;
import java.util.*;

/** Builds the Com module: each container a copy of the template of its definition. */
public class GCA_Com {
	public Com com;
	private Com.ComConfig comConfig;
	
	public Map<ISignalToIPduMapping,GCEObject<?>> mapComSignalToISignalToIPduMapping = new HashMap<>();
	public Map<IPdu,ComIPdu> mapComIPduToIPdu = new HashMap<>();
	public Map<IPduGroup,ComIPduGroup> mapComIPduGroupToIPduGroup = new HashMap<>();
	
	private GCA_NordaLin entry;
	
	public GCA_Com(GCA_NordaLin entry) {
		this.entry = entry;
		// Throws IllegalStateException when the editor has no Com definition; the first ComConfig
		// is the one filled.
		com = Com.from(entry.GCA_AddModule(Com.class));
		comConfig = (Com.ComConfig) com.getComConfig().get(0);
	}
	
	/**
	 * Counts both levels: two low-level groups and one high-level group give
	 * ComSupportedIPduGroups 3.
	 */
	public void GCA_ComGeneral() {
		((Com.ComGeneral) com.getComGeneral().get(0)).setComSupportedIPduGroups(
			BigInteger.valueOf(entry.ecuIPduGroupLowLevel.size() + entry.ecuIPduGroupHighLevel.size()));
	}
	
	public void GCA_ComSignal(ISignalToIPduMapping signalToIPduMapping, boolean received) {
		ComSignal comSignal = duplicateTemplate(comConfig.getComSignal(), signalToIPduMapping.getShortName());
		comSignal.setComBitPosition(BigInteger.valueOf(signalToIPduMapping.getStartPosition()));
		// The ISignal's system signal must be a SystemSignal, else the cast throws; its length
		// becomes ComBitSize.
		comSignal.setComBitSize(BigInteger.valueOf(((SystemSignal) signalToIPduMapping.getSignal().getSystemSignal()).getLength()));
		// Received signals get Rte_COMCbk_ plus the mapping's name and sent ones Rte_COMCbkTAck_,
		// so a received SigSpeed gives Rte_COMCbk_SigSpeed.
		comSignal.setComNotification((received ? "Rte_COMCbk_" : "Rte_COMCbkTAck_") + signalToIPduMapping.getShortName());
		mapComSignalToISignalToIPduMapping.put(signalToIPduMapping, comSignal);
	}
	
	public void GCA_ComSignalGroup(ISignalToIPduMapping signalToIPduMapping, boolean received) {
		ComSignalGroup comSignalGroup = duplicateTemplate(comConfig.getComSignalGroup(), signalToIPduMapping.getShortName());
		comSignalGroup.setComNotification((received ? "Rte_COMCbk_" : "Rte_COMCbkTAck_") + signalToIPduMapping.getShortName());
		// Stored in the same map as signals so that GCA_ComIPdu can tell the two apart by type.
		mapComSignalToISignalToIPduMapping.put(signalToIPduMapping, comSignalGroup);
	}
	
	public void GCA_ComIPdu(IPduTriggering iPduTriggering, List<ISignalToIPduMapping> listOfSignalInPdu, boolean received) {
		ComIPdu comIPdu = duplicateTemplate(comConfig.getComIPdu(), iPduTriggering.getShortName());
		comIPdu.setComIPduDirection(received ? "RECEIVE" : "SEND");
		comIPdu.setPduIdRef(entry.gca_ecuc.GCA_EcuCGetPdu(iPduTriggering));
		// Each reference list has its own counter from 0, so one signal and one group both land at
		// index 0.
		int signals = 0, signalGroups = 0;
		for (ISignalToIPduMapping signalToIPduMapping : listOfSignalInPdu) {
			GCEObject<?> comSignal = mapComSignalToISignalToIPduMapping.get(signalToIPduMapping);
			// Every entry that is not a ComSignal, including one never configured, becomes a group
			// reference.
			if (comSignal instanceof ComSignal) {
				comIPdu.setComIPduSignalRef(signals++, comSignal);
			} else {
				comIPdu.setComIPduSignalGroupRef(signalGroups++, comSignal);
			}
		}
		// Keyed by the IPdu, so for two triggerings of one IPdu the later ComIPdu stays in the
		// map.
		mapComIPduToIPdu.put(iPduTriggering.getIPdu(), comIPdu);
	}
	
	//the groups that iPduGroup contains are configured before it
	public void GCA_ComIPduGroup(IPduGroup iPduGroup, List<ARPackage> arPackages) {
		ComIPduGroup comIPduGroup = duplicateTemplate(comConfig.getComIPduGroup(), iPduGroup.getShortName());
		for (IPdu iPdu : iPduGroup.getIPdus()) {
			//an IPdu without signal has no ComIPdu
			if (mapComIPduToIPdu.containsKey(iPdu)) {
				mapComIPduToIPdu.get(iPdu).setComIPduGroupRef(comIPduGroup);
			}
		}
		for (IPduGroup subGroup : iPduGroup.getIPduGroups()) {
			// A sub-group not configured yet yields null here and the call throws
			// NullPointerException.
			mapComIPduGroupToIPduGroup.get(subGroup).setComIPduGroupGroupRef(comIPduGroup);
		}
		mapComIPduGroupToIPduGroup.put(iPduGroup, comIPduGroup);
	}
	
	public void GCA_ComSignalGateway(ISignalToIPduMapping source, ISignalToIPduMapping target) {
		// Named source_target, for example SigSpeed_SigTorque; both mappings must already have Com
		// containers.
		ComGwMapping comGwMapping = duplicateTemplate(comConfig.getComGwMapping(), source.getShortName() + "_" + target.getShortName());
		comGwMapping.setComGwSourceSignalRef(mapComSignalToISignalToIPduMapping.get(source));
		comGwMapping.setComGwDestinationSignalRef(mapComSignalToISignalToIPduMapping.get(target));
	}
	
	/**
	 * Must run after every copy is made: each of the five lists needs its template as entry 0, and
	 * an empty list throws.
	 */
	public void GCA_CleanConfigurationCom() {
		for (List<?> containers : List.of(comConfig.getComIPdu(), comConfig.getComSignal(), comConfig.getComSignalGroup(),
				comConfig.getComIPduGroup(), comConfig.getComGwMapping())) {
			((GCEObject<?>) containers.get(0)).remove();
		}
	}
}
