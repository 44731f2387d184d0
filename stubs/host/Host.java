// Stand-in for the host program: runs the popup entry on an example ECU extract.
package host;

import ARRoot.GCE;
import autosar3x.ecucdescription.*;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.system.SystemMapping;
import autosar3x.system.datamapping.SenderReceiverToSignalGroupMapping;
import autosar3x.system.fibex.fibex4multiplatform.*;
import autosar3x.system.fibex.fibexcore.corecommunication.*;
import autosar3x.system.fibex.fibexcore.coretopology.*;
import autosar3x.system.swmapping.SwcToEcuMapping;
import nordalin.GCA_NordaLin;
import nordalin.util.GCA_NordaLinMessages;
import java.util.List;

public class Host {
	public static void main(String[] args) {
		System.out.println(GCA_NordaLinMessages.UI_popup_Label);
		var entry = new GCA_NordaLin(new GCE(), new ARPackage());
		entry.GCA_Configure(model());
		System.out.print(tree(entry.ecuConfiguration.getModules(), ""));
	}

	public static String tree(List<? extends Container> containers, String indent) {
		String out = "";
		for (Container c : containers) {
			out += indent + c.definition + " " + c + (c.category == null ? "" : " <" + c.category + ">") + " " + c.values + "\n" + tree(c.subContainers, indent + "  ");
		}
		return out;
	}

	static <T extends Identifiable> T named(T element, String name) {
		element.setShortName(name);
		return element;
	}

	static ISignalToIPduMapping signal(SignalIPdu pdu, String name, Identifiable systemSignal, int startPosition) {
		var mapping = named(new ISignalToIPduMapping(), name);
		mapping.signal = new ISignal();
		mapping.signal.systemSignal = systemSignal;
		if (systemSignal instanceof SystemSignal signal) signal.length = 16;
		mapping.startPosition = startPosition;
		pdu.signalToPduMappings.add(mapping);
		return mapping;
	}

	public static List<ARPackage> model() {
		var ecu = named(new EcuInstance(), "Ecu1");
		var connector = new CommunicationConnector();
		ecu.connectors.add(connector);
		var channel = named(new PhysicalChannel(), "CanCh1");
		channel.commConnectors.add(connector);
		var cluster = new CommunicationCluster();
		cluster.physicalChannels.add(channel);

		SignalIPdu rx = named(new SignalIPdu(), "PduRx"), tx = named(new SignalIPdu(), "PduTx"), empty = named(new SignalIPdu(), "PduEmpty");
		var status = new SystemSignalGroup();
		var signalMapping = new SignalMapping();
		signalMapping.sourceSignal = signal(rx, "SigSpeed", new SystemSignal(), 0);
		signal(rx, "SigStatus", status, 16);
		signal(rx, "SigUnused", new SystemSignalGroup(), 24);
		signalMapping.targetSignal = signal(tx, "SigTorque", new SystemSignal(), 8);
		for (IPdu pdu : List.of(rx, tx, named(new NmPdu(), "PduNm"), empty)) {
			pdu.length = 8;
			var pduToFrameMapping = named(new PduToFrameMapping(), pdu + "ToFrame");
			pduToFrameMapping.pdu = pdu;
			pduToFrameMapping.frame = new Frame();
			pduToFrameMapping.frame.pduToFrameMappings.add(pduToFrameMapping);
			var port = new FramePort();
			port.communicationDirection = pdu == tx ? FramePort.CommunicationDirection.OUT : FramePort.CommunicationDirection.IN;
			connector.ecuCommPortInstances.add(port);
			var frameTriggering = new FrameTriggering();
			frameTriggering.frame = pduToFrameMapping.frame;
			frameTriggering.framePorts.add(port);
			channel.frameTriggerings.add(frameTriggering);
			var iPduTriggering = named(new IPduTriggering(), pdu + "Triggering");
			iPduTriggering.iPdu = pdu;
			channel.iPduTriggerings.add(iPduTriggering);
		}

		IPduGroup grpRx = named(new IPduGroup(), "GrpRx"), grpTx = named(new IPduGroup(), "GrpTx"), grpAll = named(new IPduGroup(), "GrpAll");
		grpRx.iPdus.addAll(List.of(rx, empty));
		grpTx.iPdus.add(tx);
		grpAll.iPduGroups.addAll(List.of(grpRx, grpTx));
		ecu.associatedIPduGroups.addAll(List.of(grpAll, grpRx, grpTx));

		var gateway = new Gateway();
		gateway.ecu = ecu;
		gateway.signalMappings.add(signalMapping);
		IPduMapping iPduMapping = new IPduMapping(), withoutTarget = new IPduMapping();
		iPduMapping.sourceIPdu.sourceIPdu = withoutTarget.sourceIPdu.sourceIPdu = channel.iPduTriggerings.get(0);
		iPduMapping.targetIPdu.targetIPdu = channel.iPduTriggerings.get(1);
		gateway.iPduMappings.addAll(List.of(iPduMapping, withoutTarget));

		var swcToEcuMapping = named(new SwcToEcuMapping(), "SwcToEcu1");
		swcToEcuMapping.ecuInstance = ecu;
		swcToEcuMapping.components.addAll(List.of(named(new Identifiable(), "SwcA"), named(new Identifiable(), "SwcB")));
		var dataMapping = new SenderReceiverToSignalGroupMapping();
		dataMapping.dataElement = new Identifiable();
		dataMapping.signalGroup = status;
		var system = new autosar3x.system.System();
		system.mapping = new SystemMapping();
		system.mapping.swMappings.add(swcToEcuMapping);
		system.mapping.dataMappings.add(dataMapping);

		var extract = new ARPackage();
		extract.elements.addAll(List.of(system, cluster, gateway));
		return List.of(extract);
	}
}
