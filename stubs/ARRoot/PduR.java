// Stand-in for the host's configuration editor: its class for the module PduR.
package ARRoot;

import autosar3x.ecucdescription.ModuleConfiguration;
import java.util.List;

public class PduR extends GCEObject<PduR> {
	public static PduR from(ModuleConfiguration module) { return wrap(PduR.class, module, null); }
	public List getPduRGeneral() { return list(PduRGeneral.class); }
	public List getPduRRoutingTable() { return list(PduRRoutingTable.class); }
	public static class PduRGeneral extends GCEObject<PduRGeneral> {
		public void setPduRGatewayOperation(Object value) { set("PduRGatewayOperation", value); }
	}
	public static class PduRRoutingTable extends GCEObject<PduRRoutingTable> {
		public List getPduRRoutingPath() { return list(PduRRoutingPath.class); }
		public static class PduRRoutingPath extends GCEObject<PduRRoutingPath> {
			public void setPduRSrcPduRef(Object value) { set("PduRSrcPduRef", value); }
			public void setPduRDestPduRef(Object value) { set("PduRDestPduRef", value); }
		}
	}
}
