package nordalin.comcluster;

import ARRoot.EcuC;

import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.system.fibex.fibexcore.corecommunication.DcmIPdu;
import autosar3x.system.fibex.fibexcore.corecommunication.Frame;
import autosar3x.system.fibex.fibexcore.corecommunication.IPduTriggering;
import autosar3x.system.fibex.fibexcore.corecommunication.MultiplexedIPdu;
import autosar3x.system.fibex.fibexcore.corecommunication.NPdu;
import autosar3x.system.fibex.fibexcore.corecommunication.NmPdu;
import autosar3x.system.fibex.fibexcore.corecommunication.Pdu;
import autosar3x.system.fibex.fibexcore.corecommunication.SignalIPdu;

import nordalin.GCA_NordaLin;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the EcuC module. Each EcuC PDU is a copy of a template, the first Pdu of the first
 * PduCollection, and copies are cached per IPduTriggering or per Pdu in separate maps.
 */
public class GCA_EcuC
{
	//EcuC module 
	public EcuC ecuC = null;
	//entry parameters: Pdu associated to an EcuC Pdu   
	public Map<Pdu,EcuC.PduCollection.Pdu> mapEcuCPduToPdu 
		= new HashMap<Pdu,EcuC.PduCollection.Pdu>();
	
	//entry parameters: IPduTriggering associated to an EcuC Pdu   
	public Map<IPduTriggering,EcuC.PduCollection.Pdu> mapEcuCPduToIPduTriggering 
		= new HashMap<IPduTriggering, EcuC.PduCollection.Pdu>();

	public Map<NmPdu,EcuC.PduCollection.Pdu> mapNmPduToEcuCPduCollectionPdu 
		= new HashMap<NmPdu, EcuC.PduCollection.Pdu>();
	
	public Map<Frame,EcuC.PduCollection.Pdu> mapCanFrameToEcuCPduCollectionPdu 
		= new HashMap<Frame,EcuC.PduCollection.Pdu>();
	
	//entry
	private GCA_NordaLin entry = null; 
	
	public GCA_EcuC (GCA_NordaLin entry)
	{
		this.entry = entry;
		
		// With a null entry, ecuC stays null and every later method here throws.
		if (this.entry == null ){
			System.err.println("ERROR : GCA_NordaLin instance entry is NULL");
		}
		else
		{
			//add the ecuC module in the arpEcuConfiguration package
			try {
				
				ModuleConfiguration ecucModuleConf = this.entry.gce.addModule(this.entry.arpEcuConfiguration,EcuC.class);
				ecuC = EcuC.from(ecucModuleConf);
				
				//put the ecuC module
				this.entry.ecuConfiguration.getModules().add(ecucModuleConf);
				
			} catch (Exception e) {
			
				throw new IllegalStateException("Error : The definition of module EcuC (in ECU Parameter Definition) is missing or wrong", e);
			}
		}
	}
	
	/*
	 * Remove the template pdu defined in the collection
	 */
	public void GCA_CleanConfigurationEcuC()
	{
		// Assumes the template is still at index 0. Call it once, after all PDUs are duplicated.
		EcuC.PduCollection.Pdu ecucPdu = (EcuC.PduCollection.Pdu) ((EcuC.PduCollection) ecuC.getPduCollection().get(0)).getPdu().get(0);
		ecucPdu.remove();
	}
	
	
	/*
	 * This method duplicates the ecuC Pdu for an IPduTriggering
	 * If the ecuC Pdu has been set, nothing to do 
	 * otherwise, duplicate the template for the current IPduTriggering. 
	 */
	public EcuC.PduCollection.Pdu GCA_EcuCGetPdu (IPduTriggering iPduTriggering)
	{
		EcuC.PduCollection.Pdu ecuCPdu = this.mapEcuCPduToIPduTriggering.get(iPduTriggering);
		
		//clear the maps of NmPdus and frames to EcuC Pdu
		this.mapNmPduToEcuCPduCollectionPdu.clear();
		this.mapCanFrameToEcuCPduCollectionPdu.clear();
		
		// One EcuC PDU per triggering: the same IPdu on two triggerings gets two copies, and the
		// Pdu overload keeps its own separate cache.
		if (ecuCPdu == null)
		{
			ecuCPdu =  ((EcuC.PduCollection.Pdu) ((EcuC.PduCollection) ecuC.getPduCollection().get(0))
						.getPdu().get(0)).duplicate();
			
			ecuCPdu.getContainer().setShortName(iPduTriggering.getShortName());
			
			this.GCA_ConfigurePdu(ecuCPdu,iPduTriggering.getIPdu());
			
			this.mapEcuCPduToIPduTriggering.put(iPduTriggering, ecuCPdu);
		}
		
		return ecuCPdu;
	}
	
	/**
	 * Unlike the triggering overload, this overload leaves the NmPdu and frame maps untouched.
	 */
	public EcuC.PduCollection.Pdu GCA_EcuCGetPdu (Pdu pdu )
	{
		EcuC.PduCollection.Pdu ecuCPdu = this.mapEcuCPduToPdu.get(pdu);
		
		
		if ( ecuCPdu == null )
		{
			ecuCPdu =  ((EcuC.PduCollection.Pdu) ((EcuC.PduCollection) ecuC.getPduCollection().get(0))
						.getPdu().get(0)).duplicate();
			
			ecuCPdu.getContainer().setShortName(pdu.getShortName());
			
			this.GCA_ConfigurePdu(ecuCPdu,pdu);
			
			this.mapEcuCPduToPdu.put(pdu, ecuCPdu);
			
		}
		
		return ecuCPdu;
	}
	
	/*
	 * Configure the ecuCPdu with the settings of the IPdu
	 */
	private void GCA_ConfigurePdu (EcuC.PduCollection.Pdu ecuCPdu, Pdu pdu)
	{
		// Category and length are set only for these types. NPdu and any other type keep the
		// template's values.
		if (pdu instanceof SignalIPdu)
		{
			ecuCPdu.getContainer().setCategory("SignalIPdu");
			ecuCPdu.setPduLength(BigInteger.valueOf(pdu.getLength().intValue()));
		}
		else if (pdu instanceof NPdu);
		else if (pdu instanceof NmPdu)
		{
			NmPdu nmIPdu = (NmPdu)pdu;
	
			ecuCPdu.getContainer().setCategory("NmPdu");
			ecuCPdu.setPduLength(BigInteger.valueOf(nmIPdu.getLength().intValue()));
			
			// Records the NmPdu so the caller can read it back.
			this.mapNmPduToEcuCPduCollectionPdu.put(nmIPdu, ecuCPdu);	
		}
		else if (pdu instanceof MultiplexedIPdu)
		{
			ecuCPdu.getContainer().setCategory("MultiplexedIPdu");
			ecuCPdu.setPduLength(BigInteger.valueOf(pdu.getLength().intValue()));
		}
		else if (pdu instanceof DcmIPdu)
		{
			ecuCPdu.getContainer().setCategory("DcmIPdu");
			ecuCPdu.setPduLength(BigInteger.valueOf(pdu.getLength().intValue()));
		}
		
		//Set the reference to the PduToFrameMapping of the Pdu: 
		// find in the mapPduToFrameMappingToPdu collection
		ecuCPdu.setSysTPduToFrameMappingRef(0, this.entry.mapPduToFrameMappingToPdu.get(pdu));
	}

}
