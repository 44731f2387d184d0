// Stand-in for the host's configuration editor: its class for the module Com.
package ARRoot;

import autosar3x.ecucdescription.ModuleConfiguration;
import java.util.List;

public class Com extends GCEObject<Com> {
	public static Com from(ModuleConfiguration module) { return wrap(Com.class, module, null); }
	public List getComGeneral() { return list(ComGeneral.class); }
	public List getComConfig() { return list(ComConfig.class); }
	public static class ComGeneral extends GCEObject<ComGeneral> {
		public void setComSupportedIPduGroups(Object value) { set("ComSupportedIPduGroups", value); }
	}
	public static class ComConfig extends GCEObject<ComConfig> {
		public List getComIPdu() { return list(ComIPdu.class); }
		public List getComSignal() { return list(ComSignal.class); }
		public List getComSignalGroup() { return list(ComSignalGroup.class); }
		public List getComIPduGroup() { return list(ComIPduGroup.class); }
		public List getComGwMapping() { return list(ComGwMapping.class); }
		public static class ComIPdu extends GCEObject<ComIPdu> {
			public void setComIPduDirection(Object value) { set("ComIPduDirection", value); }
			public void setPduIdRef(Object value) { set("PduIdRef", value); }
			public void setComIPduSignalRef(int i, Object value) { set("ComIPduSignalRef", i, value); }
			public void setComIPduSignalGroupRef(int i, Object value) { set("ComIPduSignalGroupRef", i, value); }
			public void setComIPduGroupRef(Object value) { set("ComIPduGroupRef", value); }
		}
		public static class ComSignal extends GCEObject<ComSignal> {
			public void setComBitPosition(Object value) { set("ComBitPosition", value); }
			public void setComBitSize(Object value) { set("ComBitSize", value); }
			public void setComNotification(Object value) { set("ComNotification", value); }
		}
		public static class ComSignalGroup extends GCEObject<ComSignalGroup> {
			public void setComNotification(Object value) { set("ComNotification", value); }
		}
		public static class ComIPduGroup extends GCEObject<ComIPduGroup> {
			public void setComIPduGroupGroupRef(Object value) { set("ComIPduGroupGroupRef", value); }
		}
		public static class ComGwMapping extends GCEObject<ComGwMapping> {
			public void setComGwSourceSignalRef(Object value) { set("ComGwSourceSignalRef", value); }
			public void setComGwDestinationSignalRef(Object value) { set("ComGwDestinationSignalRef", value); }
		}
	}
}
