// Stand-in for the host's AUTOSAR 3.x model: its package system, nested in one class.
package autosar3x;

import autosar3x.genericstructure.infrastructure.identifiable.*;
import autosar3x.system.fibex.fibexcore.corecommunication.*;
import autosar3x.system.fibex.fibexcore.coretopology.*;
import autosar3x.system.swmapping.SwcToEcuMapping;
import java.util.*;

public class system {
	public static class System extends PackageableElement { public SystemMapping mapping; public SystemMapping getMapping() { return mapping; } }
	public static class SystemMapping {
		public List<SwcToEcuMapping> swMappings = new ArrayList<>(); public List<SwcToEcuMapping> getSwMappings() { return swMappings; }
		public List<Object> dataMappings = new ArrayList<>(); public List<Object> getDataMappings() { return dataMappings; }
	}
	public static class swmapping {
		public static class SwcToEcuMapping extends Identifiable {
			public EcuInstance ecuInstance; public EcuInstance getEcuInstance() { return ecuInstance; }
			public List<Identifiable> components = new ArrayList<>(); public List<Identifiable> getComponents() { return components; }
		}
	}
	public static class datamapping {
		public static class SenderReceiverToSignalGroupMapping {
			public Identifiable dataElement; public Identifiable getDataElement() { return dataElement; }
			public SystemSignalGroup signalGroup; public SystemSignalGroup getSignalGroup() { return signalGroup; }
		}
	}
	public static class fibex {
		public static class fibexcore {
			public static class corecommunication {
				public static class Pdu extends Identifiable { public Integer length; public Integer getLength() { return length; } }
				public static class IPdu extends Pdu {}
				public static class SignalIPdu extends IPdu { public List<ISignalToIPduMapping> signalToPduMappings = new ArrayList<>(); public List<ISignalToIPduMapping> getSignalToPduMappings() { return signalToPduMappings; } }
				public static class NmPdu extends IPdu {}
				public static class NPdu extends IPdu {}
				public static class DcmIPdu extends IPdu {}
				public static class MultiplexedIPdu extends IPdu {}
				public static class Frame extends Identifiable { public List<PduToFrameMapping> pduToFrameMappings = new ArrayList<>(); public List<PduToFrameMapping> getPduToFrameMappings() { return pduToFrameMappings; } }
				public static class PduToFrameMapping extends Identifiable {
					public Pdu pdu; public Pdu getPdu() { return pdu; }
					public Frame frame; public Frame getFrame() { return frame; }
				}
				public static class FrameTriggering extends Identifiable {
					public Frame frame; public Frame getFrame() { return frame; }
					public List<FramePort> framePorts = new ArrayList<>(); public List<FramePort> getFramePorts() { return framePorts; }
				}
				public static class IPduTriggering extends Identifiable { public IPdu iPdu; public IPdu getIPdu() { return iPdu; } }
				public static class IPduGroup extends Identifiable {
					public List<IPdu> iPdus = new ArrayList<>(); public List<IPdu> getIPdus() { return iPdus; }
					public List<IPduGroup> iPduGroups = new ArrayList<>(); public List<IPduGroup> getIPduGroups() { return iPduGroups; }
				}
				public static class ISignalToIPduMapping extends Identifiable {
					public ISignal signal; public ISignal getSignal() { return signal; }
					public Integer startPosition; public Integer getStartPosition() { return startPosition; }
				}
				public static class ISignal extends Identifiable { public Identifiable systemSignal; public Identifiable getSystemSignal() { return systemSignal; } }
				public static class SystemSignal extends Identifiable { public Integer length; public Integer getLength() { return length; } }
				public static class SystemSignalGroup extends Identifiable {}
			}
			public static class coretopology {
				public static class CommunicationCluster extends PackageableElement { public List<PhysicalChannel> physicalChannels = new ArrayList<>(); public List<PhysicalChannel> getPhysicalChannels() { return physicalChannels; } }
				public static class CommunicationConnector extends Identifiable { public List<FramePort> ecuCommPortInstances = new ArrayList<>(); public List<FramePort> getEcuCommPortInstances() { return ecuCommPortInstances; } }
				public static class EcuInstance extends Identifiable {
					public List<CommunicationConnector> connectors = new ArrayList<>(); public List<CommunicationConnector> getConnectors() { return connectors; }
					public List<IPduGroup> associatedIPduGroups = new ArrayList<>(); public List<IPduGroup> getAssociatedIPduGroups() { return associatedIPduGroups; }
				}
				public static class FramePort {
					public enum CommunicationDirection { IN, OUT }
					public CommunicationDirection communicationDirection;
					public CommunicationDirection getCommunicationDirection() { return communicationDirection; }
				}
				public static class PhysicalChannel extends Identifiable {
					public List<IPduTriggering> iPduTriggerings = new ArrayList<>(); public List<IPduTriggering> getIPduTriggerings() { return iPduTriggerings; }
					public List<FrameTriggering> frameTriggerings = new ArrayList<>(); public List<FrameTriggering> getFrameTriggerings() { return frameTriggerings; }
					public List<CommunicationConnector> commConnectors = new ArrayList<>(); public List<CommunicationConnector> getCommConnectors() { return commConnectors; }
				}
			}
		}
		public static class fibex4multiplatform {
			public static class Gateway extends PackageableElement {
				public EcuInstance ecu; public EcuInstance getEcu() { return ecu; }
				public List<SignalMapping> signalMappings = new ArrayList<>(); public List<SignalMapping> getSignalMappings() { return signalMappings; }
				public List<IPduMapping> iPduMappings = new ArrayList<>(); public List<IPduMapping> getIPduMappings() { return iPduMappings; }
			}
			public static class IPduMapping {
				public SourceIPdu sourceIPdu = new SourceIPdu();
				public TargetIPdu targetIPdu = new TargetIPdu();
				public SourceIPdu getSourceIPdu() { return sourceIPdu; }
				public TargetIPdu getTargetIPdu() { return targetIPdu; }
				public static class SourceIPdu { public IPduTriggering sourceIPdu; public IPduTriggering getSourceIPdu() { return sourceIPdu; } }
				public static class TargetIPdu { public IPduTriggering targetIPdu; public IPduTriggering getTargetIPdu() { return targetIPdu; } }
			}
			public static class SignalMapping { public ISignalToIPduMapping sourceSignal, targetSignal; public ISignalToIPduMapping getSourceSignal() { return sourceSignal; } public ISignalToIPduMapping getTargetSignal() { return targetSignal; } }
		}
	}
}
