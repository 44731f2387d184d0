// Stand-in for the host's configuration editor: its class for the module Nm.
package ARRoot;

import autosar3x.ecucdescription.ModuleConfiguration;
import java.util.List;

public class Nm extends GCEObject<Nm> {
	public static Nm from(ModuleConfiguration module) { return wrap(Nm.class, module, null); }
	public List getNmGlobalConfig() { return list(NmGlobalConfig.class); }
	public static class NmGlobalConfig extends GCEObject<NmGlobalConfig> {
		public List getNmChannelConfig() { return list(NmChannelConfig.class); }
		public static class NmChannelConfig extends GCEObject<NmChannelConfig> {
			public void setNmComMChannelRef(Object value) { set("NmComMChannelRef", value); }
		}
	}
}
