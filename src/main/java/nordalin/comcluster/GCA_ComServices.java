/*
 * Builds the AUTOSAR communication-stack configuration in a fixed order: COM signals, signal
 * groups and IPdus for every IPdu triggering on the ECU's physical channels, then IPdu groups and
 * signal gateways, then PDU Router routing paths, EcuC cleanup, ComM and Nm. The constructor
 * stores the shared GCA_NordaLin entry and hangs the per-module helper objects on it. ComServices
 * then drives those helpers, reading lookup maps and ECU lists that the entry already holds. IPdus
 * that end up with no configured signal are recorded in mapPduIsInvalidToIPdu during the COM pass,
 * so that pass must finish before the router pass reads the map to skip them.
 */
package nordalin.comcluster;

import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.system.fibex.fibex4multiplatform.IPduMapping;
import autosar3x.system.fibex.fibex4multiplatform.SignalMapping;
import autosar3x.system.fibex.fibexcore.corecommunication.Frame;
import autosar3x.system.fibex.fibexcore.corecommunication.FrameTriggering;
import autosar3x.system.fibex.fibexcore.corecommunication.IPdu;
import autosar3x.system.fibex.fibexcore.corecommunication.IPduGroup;
import autosar3x.system.fibex.fibexcore.corecommunication.IPduTriggering;
import autosar3x.system.fibex.fibexcore.corecommunication.ISignalToIPduMapping;
import autosar3x.system.fibex.fibexcore.corecommunication.PduToFrameMapping;
import autosar3x.system.fibex.fibexcore.corecommunication.SignalIPdu;
import autosar3x.system.fibex.fibexcore.corecommunication.SystemSignal;
import autosar3x.system.fibex.fibexcore.corecommunication.SystemSignalGroup;
import autosar3x.system.fibex.fibexcore.coretopology.PhysicalChannel;

import nordalin.GCA_NordaLin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only one map is kept here; all other state lives on the shared entry, so every helper sees the
 * same maps.
 */
public class GCA_ComServices 
{
	//IPdus without any valid signal
	public Map<IPdu,Boolean> 	mapPduIsInvalidToIPdu = new HashMap<IPdu,Boolean>();
	
	//entry
	public GCA_NordaLin entry = null; 
	
	//configuration of the nVM module;
	public ModuleConfiguration nvMModuleConf = null;
	
	/*
	 * Constructor
	 */
	public GCA_ComServices(GCA_NordaLin entry)
	{	
		// The entry is assigned first because each helper constructor receives it, and GCA_EcuC
		// adds its module to the entry's ECU configuration while it is being built.
		this.entry = entry;
		
		this.entry.gca_com  = new GCA_Com(this.entry);
		this.entry.gca_ecuc = new GCA_EcuC(this.entry);
		this.entry.gca_pdur = new GCA_PduR(this.entry);
		this.entry.gca_comm = new GCA_ComM(this.entry);
		this.entry.gca_nm   = new GCA_Nm(this.entry);
	}
	
	/*
	 * Configuration of all modules of the package Com services. 
	 */
	public void ComServices(List<ARPackage> arPackages)
	{
		//configuration Com stack
		System.out.println("*******************************************************"); 
		System.out.println("** Configuration of AUTOSAR COM...                   **"); 
		System.out.println("*******************************************************");
		
		// General COM settings are written before any signal or IPdu is created.
		this.entry.gca_com.GCA_ComGeneral();
		
		System.out.println("[COM-SERV]  Configuration of PDUs and signals/signal groups... ");
		
		for (PhysicalChannel physicalChannel : this.entry.ecuPhysicalChannels)
		{
			System.out.println("[COM-SERV]  PhysicalChannel found: " + physicalChannel.getShortName());
			for ( IPduTriggering iPduTriggering : physicalChannel.getIPduTriggerings())
			{
				// Triggerings without an IPdu are logged and skipped, so they produce neither COM
				// nor router objects.
				if (iPduTriggering.getIPdu() == null)
				{
					System.out.println("[COM-SERV] Reference to the Ipdu for which the I-Pdu triggering is defined is NULL.");
					continue;
				}
				
				
				SignalIPdu iPdu = null ; 
				
				//The IPdu 
				if (iPduTriggering.getIPdu() instanceof SignalIPdu)
				{
					iPdu = (SignalIPdu)iPduTriggering.getIPdu();
				}
				else 
				{
					// Only SignalIPdus carry signals for COM; other IPdu types skip the COM pass
					// but are never marked invalid, so they still reach the router pass.
					System.out.println("[COM-SERV] Reference to the Ipdu for which the I-Pdu triggering is defined is NOT an instance of SignalIPdu");
					continue;
				}
					
				// The direction is resolved in three lookups: IPdu to its frame mapping, the frame
				// to its triggering on this channel, and that triggering to the received flag.
				PduToFrameMapping pduToFrameMapping = this.entry.mapPduToFrameMappingToPdu.get(iPdu);
				Frame frame = pduToFrameMapping.getFrame();
				FrameTriggering frameTriggering = this.entry.mapFrameTriggeringToFrame_by_PhysicalChannel.get(frame).get(physicalChannel);
				
				// This flag is passed unchanged to every COM signal, group and IPdu call for the
				// IPdu.
				boolean IPduIsReceived = this.entry.mapReceivedToFrameTriggering.get(frameTriggering);
		
				System.out.println("[COM-SERV] Configuration of signals and signal groups of the IPdu..."); 
				
				boolean validPdu = false;
				
				List<ISignalToIPduMapping> listOfSignalInPdu = new ArrayList<ISignalToIPduMapping>();
				//for each signal mapped in the SignalIPdu
				for (ISignalToIPduMapping signalToIPduMapping : iPdu.getSignalToPduMappings() ){
					// A mapping whose signal or system signal is absent is skipped and does not
					// count toward making the IPdu valid.
					if (signalToIPduMapping.getSignal() == null || signalToIPduMapping.getSignal().getSystemSignal() == null)
					{
							continue;
					}
					if (signalToIPduMapping.getSignal().getSystemSignal() instanceof SystemSignal){
						
						this.entry.gca_com.GCA_ComSignal(signalToIPduMapping,IPduIsReceived);
						listOfSignalInPdu.add(signalToIPduMapping);
						validPdu = true;					
					}
					else if (signalToIPduMapping.getSignal().getSystemSignal() instanceof SystemSignalGroup)
					{
						SystemSignalGroup systemSignalGroup = (SystemSignalGroup) signalToIPduMapping.getSignal().getSystemSignal();
						
						// A signal group is configured only if it is gatewayed or mapped to a data
						// element prototype; otherwise only a warning is printed and the group is
						// left out of the IPdu.
						if ( this.entry.mapSignalIsGatewayedToISignalToIPduMapping.get(signalToIPduMapping) != null
						|| this.entry.mapDataElementPrototypeToSystemSignalGroup.get(systemSignalGroup) != null)
						{
						//create only if the signal group is gatewayed or mapped to a data element prototype
							this.entry.gca_com.GCA_ComSignalGroup(signalToIPduMapping,IPduIsReceived);
							listOfSignalInPdu.add(signalToIPduMapping);
							validPdu = true;
						}
						else
						{
							System.out.println("[COM-SERV] Warning : the signal " + signalToIPduMapping.getShortName() + " is neither mapped in gateway nor map to data element protoype (application). So it must be removed");
						}
					}
					else
					{
						System.out.println("[COM-SERV]  Unknown type of Abstract signal ");
					}
				}
				
				// validPdu is true once at least one signal or group has been configured. For
				// example, an IPdu holding two signal groups that are neither gatewayed nor mapped
				// gets no COM IPdu and is marked invalid.
				if (validPdu)
				{
					this.entry.gca_com.GCA_ComIPdu(iPduTriggering, listOfSignalInPdu, IPduIsReceived);
				}
				else
				{
					// Only true is ever stored, so a null lookup later means the IPdu was not
					// marked invalid.
					this.mapPduIsInvalidToIPdu.put(iPdu, true);
				}
			}
		}
		// handle the IPduGroup
		for (IPduGroup iPduGroup : this.entry.ecuIPduGroupLowLevel)
		{
			// Low-level IPdu groups are configured before high-level ones, and both receive the
			// full package list.
			this.entry.gca_com.GCA_ComIPduGroup(iPduGroup,arPackages);
		}
		
		for (IPduGroup iPduGroup : this.entry.ecuIPduGroupHighLevel)
		{
			this.entry.gca_com.GCA_ComIPduGroup(iPduGroup,arPackages);
		}
		
		//handle gateway by Com.
		for ( SignalMapping signalMapping : this.entry.ecuSignalMappings)
		{
			// Each signal mapping becomes a COM gateway from its source signal to its target
			// signal.
			this.entry.gca_com.GCA_ComSignalGateway(signalMapping.getSourceSignal(),signalMapping.getTargetSignal());
		}
				
		// after creation of all IPdu, it's important to remove the unused pdu. 
		this.entry.gca_com.GCA_CleanConfigurationCom();
		
		//configuration of Pdu router 
		//configuration found in the IPduTriggerings and in ecuIPduMappings 
		System.out.println("*******************************************************"); 
		System.out.println("** Configuration of Pdu Router...                    **"); 
		System.out.println("*******************************************************");
		
		// General router settings come before any routing path.
		this.entry.gca_pdur.GCA_PduRGeneral();
		
		for (PhysicalChannel physicalChannel : this.entry.ecuPhysicalChannels)
		{
			for ( IPduTriggering iPduTriggering : physicalChannel.getIPduTriggerings())
			{
				if (iPduTriggering.getIPdu() ==null)
				{
					continue;
				}
				else
				{
					//routing paths only for IPdus that are not invalid
					IPdu iPdu = iPduTriggering.getIPdu();
					
					// IPdus marked invalid during the COM pass get no routing path, which keeps
					// the router consistent with the COM IPdus actually created.
					if (this.mapPduIsInvalidToIPdu.get(iPdu) == null)
					{
						this.entry.gca_pdur.GCA_createPduRRoutingPathForIPduTriggerings(iPduTriggering);
					}
				}
			}
		}
	
		//gateway routing path of Pdu router.
		for ( IPduMapping iPduMapping : this.entry.ecuIPduMappings )
		{
			// A gateway mapping needs a source and a target triggering, and each of them needs an
			// IPdu; if any is missing, an error goes to standard error and only that mapping is
			// skipped.
			if (iPduMapping.getSourceIPdu().getSourceIPdu()==null || iPduMapping.getTargetIPdu().getTargetIPdu()==null)
			{
				System.err.println("[COM-SERV] Error : Missing reference(s) towards IPduTriggering for a Gateway IPduMapping");
				continue;
			}
			else
			{
				IPduTriggering srcIPduTriggering = iPduMapping.getSourceIPdu().getSourceIPdu();
				IPduTriggering destIPduTriggering = iPduMapping.getTargetIPdu().getTargetIPdu();
				
				if ( srcIPduTriggering.getIPdu() == null)
				{
					System.err.println("[COM-SERV] Error : Missing reference(s) towards IPdu for IPduTriggering : " + srcIPduTriggering.getShortName());
					continue;
				}
				else if (destIPduTriggering.getIPdu()==null)
				{
					System.err.println("[COM-SERV] Error : Missing reference(s) towards IPdu for IPduTriggering : " + destIPduTriggering.getShortName());
					continue;
				}
				else
				{
					// The source and target triggerings are passed in that order.
					this.entry.gca_pdur.GCA_createPduRRoutingPath_for_IfGateway(srcIPduTriggering,destIPduTriggering);
				}
			}
		}
		
		// after creation of all Pdu Router paths, it's important to remove the unused Pdu router path and clean pdu 
		this.entry.gca_pdur.GCA_CleanConfigurationPduR();
		
		// This removes the first Pdu of the first EcuC Pdu collection, which is the template that
		// GCA_EcuCGetPdu duplicates. Any later GCA_EcuCGetPdu call for a key not yet cached would
		// duplicate whichever Pdu is first at that point.
		this.entry.gca_ecuc.GCA_CleanConfigurationEcuC();
		
		//configuration of ComM 
		System.out.println("*******************************************************"); 
		System.out.println("** Configuration of Communication Manager...         **"); 
		System.out.println("*******************************************************");
		// ComM general settings are written before the ComM channels, and both receive the package
		// list.
		this.entry.gca_comm.GCA_ComMGeneral(arPackages);
		this.entry.gca_comm.GCA_ComMChannel(arPackages);
				
		//configuration of Nm
		System.out.println("*******************************************************"); 
		System.out.println("** Configuration of Network Manager...               **"); 
		System.out.println("*******************************************************");
		// Nm is configured last, after COM, the router and ComM.
		this.entry.gca_nm.GCA_NmGlobalConfig(arPackages);
	}
}
