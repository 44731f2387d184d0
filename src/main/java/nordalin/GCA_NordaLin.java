/*
 * Gathers what the ECU of the SwcToEcuMapping found by getFirstSwCompToEcuMapping uses on the bus,
 * then runs GCA_ComServices.ComServices to build the module configurations. GCA_Configure fills
 * the public lists and maps with the ECU's physical channels, frame triggerings, gateway mappings,
 * signal-group links and IPdu groups, and the builders in nordalin.comcluster read them through
 * their entry reference. GCA_AddModule creates each module and needs the EcuConfiguration that
 * GCA_Configure makes first. The lists and maps are only added to, so one instance serves one run.
 */
package nordalin;

import ARRoot.GCE;

import autosar3x.ecucdescription.*;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.identifiable.*;
import autosar3x.system.datamapping.SenderReceiverToSignalGroupMapping;
import autosar3x.system.fibex.fibex4multiplatform.*;
import autosar3x.system.fibex.fibexcore.corecommunication.*;
import autosar3x.system.fibex.fibexcore.coretopology.*;
import autosar3x.system.swmapping.SwcToEcuMapping;
import autosar3x.util.Autosar3xFactory;

import nordalin.comcluster.*;
import nordalin.util.GCA_NordaLinUtil;

import java.util.*;

/** Entry of the popup: collects what the ECU of the extract uses, then configures its Com services. */
public class GCA_NordaLin {
	public GCE gce;
	public ARPackage arpEcuConfiguration;
	public EcuConfiguration ecuConfiguration;
	
	public List<PhysicalChannel> ecuPhysicalChannels = new ArrayList<>();
	public List<IPduGroup> ecuIPduGroupLowLevel = new ArrayList<>();
	public List<IPduGroup> ecuIPduGroupHighLevel = new ArrayList<>();
	public List<SignalMapping> ecuSignalMappings = new ArrayList<>();
	public List<IPduMapping> ecuIPduMappings = new ArrayList<>();
	/**
	 * Keyed by Pdu despite the name: when one Pdu sits in several frames, the mapping met last in
	 * the scan is kept.
	 */
	public Map<Pdu,PduToFrameMapping> mapPduToFrameMappingToPdu = new HashMap<>();
	/**
	 * Frame, then channel, to the triggering of that frame on that channel; a frame sent on two
	 * channels gives an inner map of two entries.
	 */
	public Map<Frame,Map<PhysicalChannel,FrameTriggering>> mapFrameTriggeringToFrame_by_PhysicalChannel = new HashMap<>();
	/**
	 * True when the triggering shares at least one frame port with the ECU's incoming ports, that
	 * is when the ECU receives the frame.
	 */
	public Map<FrameTriggering,Boolean> mapReceivedToFrameTriggering = new HashMap<>();
	/**
	 * Holds only true values, for both ends of each gateway signal mapping; a mapping that is not
	 * gatewayed is absent, so get returns null rather than false.
	 */
	public Map<ISignalToIPduMapping,Boolean> mapSignalIsGatewayedToISignalToIPduMapping = new HashMap<>();
	/**
	 * Keyed by the signal group despite the name; the value is the data element mapped to it.
	 */
	public Map<SystemSignalGroup,Identifiable> mapDataElementPrototypeToSystemSignalGroup = new HashMap<>();
	
	public GCA_Com gca_com;
	public GCA_EcuC gca_ecuc;
	public GCA_PduR gca_pdur;
	public GCA_ComM gca_comm;
	public GCA_Nm gca_nm;
	
	public GCA_NordaLin(GCE gce, ARPackage arpEcuConfiguration) {
		this.gce = gce;
		this.arpEcuConfiguration = arpEcuConfiguration;
	}
	
	public void GCA_Configure(List<ARPackage> arPackages) {
		SwcToEcuMapping swcToEcuMapping = GCA_NordaLinUtil.getFirstSwCompToEcuMapping(arPackages);
		// With no mapping no ECU is known: nothing is created and ecuConfiguration stays null.
		if (swcToEcuMapping == null) {
			System.err.println("ERROR : no SwcToEcuMapping found, nothing is configured");
			return;
		}
		EcuInstance ecu = swcToEcuMapping.getEcuInstance();
		// Created before the scan because GCA_AddModule adds every module to it.
		ecuConfiguration = Autosar3xFactory.eINSTANCE.createEcuConfiguration();
		ecuConfiguration.setShortName(ecu.getShortName());
		arpEcuConfiguration.getElements().add(ecuConfiguration);
		
		//the ports on which the ECU receives
		List<FramePort> inPorts = new ArrayList<>();
		for (CommunicationConnector connector : ecu.getConnectors()) {
			inPorts.addAll(connector.getEcuCommPortInstances());
		}
		// Keeps only ports whose direction is IN, so ports with no direction are dropped too.
		inPorts.removeIf(framePort -> framePort.getCommunicationDirection() != FramePort.CommunicationDirection.IN);
		
		for (ARPackage arPackage : arPackages) {
			for (PackageableElement element : arPackage.getElements()) {
				if (element instanceof CommunicationCluster cluster) {
					for (PhysicalChannel physicalChannel : cluster.getPhysicalChannels()) {
						// A channel counts for the ECU when it shares at least one connector with
						// it.
						if (Collections.disjoint(physicalChannel.getCommConnectors(), ecu.getConnectors())) {
							continue;
						}
						ecuPhysicalChannels.add(physicalChannel);
						for (FrameTriggering frameTriggering : physicalChannel.getFrameTriggerings()) {
							mapFrameTriggeringToFrame_by_PhysicalChannel.computeIfAbsent(frameTriggering.getFrame(), frame -> new HashMap<>())
								.put(physicalChannel, frameTriggering);
							mapReceivedToFrameTriggering.put(frameTriggering, !Collections.disjoint(frameTriggering.getFramePorts(), inPorts));
							for (PduToFrameMapping pduToFrameMapping : frameTriggering.getFrame().getPduToFrameMappings()) {
								mapPduToFrameMappingToPdu.put(pduToFrameMapping.getPdu(), pduToFrameMapping);
							}
						}
					}
				} else if (element instanceof Gateway gateway && gateway.getEcu() == ecu) {
					// Only gateways owned by this ECU, compared by identity, reach this branch.
					ecuIPduMappings.addAll(gateway.getIPduMappings());
					for (SignalMapping signalMapping : gateway.getSignalMappings()) {
						ecuSignalMappings.add(signalMapping);
						mapSignalIsGatewayedToISignalToIPduMapping.put(signalMapping.getSourceSignal(), true);
						mapSignalIsGatewayedToISignalToIPduMapping.put(signalMapping.getTargetSignal(), true);
					}
				} else if (element instanceof autosar3x.system.System system && system.getMapping() != null) {
					// Only sender-receiver to signal-group mappings are kept; a later System
					// mapping the same group overwrites the earlier entry.
					for (Object dataMapping : system.getMapping().getDataMappings()) {
						if (dataMapping instanceof SenderReceiverToSignalGroupMapping groupMapping) {
							mapDataElementPrototypeToSystemSignalGroup.put(groupMapping.getSignalGroup(), groupMapping.getDataElement());
						}
					}
				}
			}
		}
		
		//groups of groups are high level
		for (IPduGroup iPduGroup : ecu.getAssociatedIPduGroups()) {
			(iPduGroup.getIPduGroups().isEmpty() ? ecuIPduGroupLowLevel : ecuIPduGroupHighLevel).add(iPduGroup);
		}
		
		new GCA_ComServices(this).ComServices(arPackages);
	}
	
	public ModuleConfiguration GCA_AddModule(Class<?> module) {
		try {
			ModuleConfiguration moduleConf = gce.addModule(arpEcuConfiguration, module);
			// A failure of the editor skips this line, so the module is then not added to
			// ecuConfiguration.
			ecuConfiguration.getModules().add(moduleConf);
			return moduleConf;
		} catch (Exception e) {
			throw new IllegalStateException("Error : The definition of module " + module.getSimpleName() + " (in ECU Parameter Definition) is missing or wrong", e);
		}
	}
}
