// Stand-in for the host's configuration editor: the base of the classes that it generates.
package ARRoot;

import autosar3x.ecucdescription.*;
import java.util.*;

public class GCEObject<T extends GCEObject<T>> {
	Container container;
	List<Container> owner;

	static <X> X wrap(Class<?> type, Container container, List<Container> owner) {
		try {
			GCEObject<?> object = (GCEObject<?>) type.getDeclaredConstructor().newInstance();
			object.container = container;
			object.owner = owner;
			return (X) object;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public Container getContainer() { return container; }

	public T duplicate() {
		Container copy = new Container();
		copy.definition = container.definition;
		copy.setShortName(container.getShortName());
		owner.add(copy);
		return wrap(getClass(), copy, owner);
	}

	public void remove() { owner.remove(container); }

	protected List list(Class<?> definition) {
		return container.subContainers.stream().filter(child -> child.definition.equals(definition.getSimpleName()))
			.map(child -> wrap(definition, child, container.subContainers)).toList();
	}

	protected void set(String name, Object value) { container.values.put(name, value); }

	protected void set(String name, int i, Object value) {
		List values = (List) container.values.computeIfAbsent(name, key -> new ArrayList());
		while (values.size() <= i) values.add(null);
		values.set(i, value);
	}

	public String toString() { return container.getShortName(); }
}
