// Stand-in for the host's configuration editor: adds a module, with a template of each container.
package ARRoot;

import autosar3x.ecucdescription.*;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;

public class GCE {
	public ModuleConfiguration addModule(ARPackage pkg, Class<?> module) throws Exception {
		ModuleConfiguration moduleConfiguration = template(module, new ModuleConfiguration());
		pkg.getElements().add(moduleConfiguration);
		return moduleConfiguration;
	}

	private <C extends Container> C template(Class<?> type, C container) {
		container.definition = type.getSimpleName();
		container.setShortName(container.definition);
		for (Class<?> nested : type.getDeclaredClasses()) container.subContainers.add(template(nested, new Container()));
		return container;
	}
}
