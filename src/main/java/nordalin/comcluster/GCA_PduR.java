/*
 * Creates the PduR module: turns gateway operation on or off from the ECU's IPdu mappings and adds
 * routing paths whose source and destination are the EcuC Pdus of IPdu triggerings.
 * GCA_CleanConfigurationPduR removes the template path once all paths exist.
 */
package nordalin.comcluster;

import static nordalin.util.GCA_NordaLinUtil.duplicateTemplate;

import ARRoot.PduR;
import ARRoot.PduR.PduRRoutingTable.PduRRoutingPath;

import autosar3x.system.fibex.fibexcore.corecommunication.IPduTriggering;

import nordalin.GCA_NordaLin;

/** Builds the PduR module: a routing path per routed IPduTriggering and per gateway. */
public class GCA_PduR {
	public PduR pduR;
	private PduR.PduRRoutingTable pduRRoutingTable;
	
	private GCA_NordaLin entry;
	
	public GCA_PduR(GCA_NordaLin entry) {
		this.entry = entry;
		pduR = PduR.from(entry.GCA_AddModule(PduR.class));
		pduRRoutingTable = (PduR.PduRRoutingTable) pduR.getPduRRoutingTable().get(0);
	}
	
	/**
	 * Gateway operation is on as soon as the ECU's gateways hold any IPdu mapping.
	 */
	public void GCA_PduRGeneral() {
		((PduR.PduRGeneral) pduR.getPduRGeneral().get(0)).setPduRGatewayOperation(!entry.ecuIPduMappings.isEmpty());
	}
	
	public void GCA_createPduRRoutingPathForIPduTriggerings(IPduTriggering iPduTriggering) {
		// A plain routed triggering is a path from itself to itself, named after it alone.
		GCA_createPduRRoutingPath_for_IfGateway(iPduTriggering, iPduTriggering);
	}
	
	//named after both triggerings when they differ
	public void GCA_createPduRRoutingPath_for_IfGateway(IPduTriggering srcIPduTriggering, IPduTriggering destIPduTriggering) {
		// Sameness is by identity: PduRxTriggering to PduTxTriggering gives
		// PduRxTriggering_PduTxTriggering.
		PduRRoutingPath routingPath = duplicateTemplate(pduRRoutingTable.getPduRRoutingPath(),
			srcIPduTriggering.getShortName() + (srcIPduTriggering == destIPduTriggering ? "" : "_" + destIPduTriggering.getShortName()));
		routingPath.setPduRSrcPduRef(entry.gca_ecuc.GCA_EcuCGetPdu(srcIPduTriggering));
		routingPath.setPduRDestPduRef(entry.gca_ecuc.GCA_EcuCGetPdu(destIPduTriggering));
	}
	
	public void GCA_CleanConfigurationPduR() {
		((PduRRoutingPath) pduRRoutingTable.getPduRRoutingPath().get(0)).remove();
	}
}
