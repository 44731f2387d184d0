// Stand-in for the host's AUTOSAR 3.x model.
package autosar3x.util;

import autosar3x.ecucdescription.EcuConfiguration;
import autosar3x.genericstructure.commonpatterns.languagedatamodel.*;
import autosar3x.genericstructure.commonpatterns.multilanguagedata.*;

public class Autosar3xFactory {
	public static final Autosar3xFactory eINSTANCE = new Autosar3xFactory();
	public MlData2 createMlData2() { return new MlData2(); }
	public L2 createL2() { return new L2(); }
	public MlData4 createMlData4() { return new MlData4(); }
	public L4 createL4() { return new L4(); }
	public EcuConfiguration createEcuConfiguration() { return new EcuConfiguration(); }
}
