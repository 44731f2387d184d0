// Stand-in for the host's AUTOSAR 3.x model: its package ecucdescription, nested in one class.
package autosar3x;

import autosar3x.genericstructure.infrastructure.identifiable.*;
import java.util.*;

public class ecucdescription {
	public static class Container extends PackageableElement {
		public String definition, category;
		public List<Container> subContainers = new ArrayList<>();
		public LinkedHashMap<String, Object> values = new LinkedHashMap<>();
		public void setCategory(String category) { this.category = category; }
	}
	public static class EcuConfiguration extends PackageableElement { public List<ModuleConfiguration> modules = new ArrayList<>(); public List<ModuleConfiguration> getModules() { return modules; } }
	public static class ModuleConfiguration extends Container {}
}
