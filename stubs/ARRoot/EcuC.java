// Stand-in for the host's configuration editor: its class for the module EcuC.
package ARRoot;

import autosar3x.ecucdescription.ModuleConfiguration;
import java.util.List;

public class EcuC extends GCEObject<EcuC> {
	public static EcuC from(ModuleConfiguration module) { return wrap(EcuC.class, module, null); }
	public List getPduCollection() { return list(PduCollection.class); }
	public static class PduCollection extends GCEObject<PduCollection> {
		public List getPdu() { return list(Pdu.class); }
		public static class Pdu extends GCEObject<Pdu> {
			public void setPduLength(Object value) { set("PduLength", value); }
			public void setSysTPduToFrameMappingRef(int i, Object value) { set("SysTPduToFrameMappingRef", i, value); }
		}
	}
}
