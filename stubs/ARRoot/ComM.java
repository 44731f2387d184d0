// Stand-in for the host's configuration editor: its class for the module ComM.
package ARRoot;

import autosar3x.ecucdescription.ModuleConfiguration;
import java.util.List;

public class ComM extends GCEObject<ComM> {
	public static ComM from(ModuleConfiguration module) { return wrap(ComM.class, module, null); }
	public List getComMConfigSet() { return list(ComMConfigSet.class); }
	public static class ComMConfigSet extends GCEObject<ComMConfigSet> {
		public List getComMUser() { return list(ComMUser.class); }
		public List getComMChannel() { return list(ComMChannel.class); }
		public static class ComMUser extends GCEObject<ComMUser> {}
		public static class ComMChannel extends GCEObject<ComMChannel> {
			public void setComMChannelId(Object value) { set("ComMChannelId", value); }
			public void setComMUserChannelRef(int i, Object value) { set("ComMUserChannelRef", i, value); }
		}
	}
}
