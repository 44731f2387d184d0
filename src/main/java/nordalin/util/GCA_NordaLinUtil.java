package nordalin.util;

import ARRoot.GCEObject;

import autosar3x.genericstructure.commonpatterns.languagedatamodel.L2;
import autosar3x.genericstructure.commonpatterns.languagedatamodel.L4;
import autosar3x.genericstructure.commonpatterns.multilanguagedata.MlData2;
import autosar3x.genericstructure.commonpatterns.multilanguagedata.MlData4;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.identifiable.PackageableElement;
import autosar3x.system.SystemMapping;
import autosar3x.system.swmapping.SwcToEcuMapping;
import autosar3x.util.Autosar3xFactory;

import com.geensys.ab.common.ui.IABPageLayout;

import java.util.List;

/**
 * Generic utility class.
 */
public class GCA_NordaLinUtil {

	/**
	 * Check whether the EPC explorer is in use
	 * @return true if IABPageLayout reports the EPC explorer
	 */	
	public static boolean isEPCExplorer(){
		
		return IABPageLayout.isEPCExplorer();
		
	}
	
	/**
	 * Retrieve the SwcToEcuMapping from a System instance which is present in the given packages
	 * @param arPackages the packages to search
	 * @return the first SwcToEcuMapping found, or null if there is none
	 */
	public static SwcToEcuMapping getFirstSwCompToEcuMapping(List<ARPackage> arPackages) {
		
		// for each top level package
		for (ARPackage next : arPackages)
		{
			// retrieve each element
			for ( PackageableElement nextElt: next.getElements() )
			{
				// in case we have a system
				if ( nextElt instanceof autosar3x.system.System )
				{
					// get the SystemMapping
					autosar3x.system.System curSystem = (autosar3x.system.System) nextElt;
					// A System without a mapping is skipped rather than ending the search.
					SystemMapping systemMapping = curSystem.getMapping();
					if(systemMapping != null) {
						List<SwcToEcuMapping> swcEcuMappings = systemMapping.getSwMappings();
						// Only the first mapping of the first System that has any is returned, so
						// the order of packages and of their elements decides the result; an empty
						// list moves on to the next element.
						if(swcEcuMappings.size() > 0) {
							// This line is printed to standard output on every successful lookup.
							System.out.println("The SwcToEcuMapping that is used for the configuration is "
									+ swcEcuMappings.get(0).getShortName());
							return swcEcuMappings.get(0);
						}
					}
				}
			}
		}

		// nothing found
		return null;
	}

	/**
	 * Create a MlData4 element from a String
	 * NB: L4 is used for LongName.
	 * @param lName the text of the L4 entry
	 * @return the new MlData4 holding one L4
	 */
	public static MlData4 createLongName(String lName){
		// Each call creates a new MlData4 holding exactly one L4, so callers never share a result.
		MlData4 result = Autosar3xFactory.eINSTANCE.createMlData4();
		L4 l4 = Autosar3xFactory.eINSTANCE.createL4();
		l4.setText(lName);
		result.getL4s().add(l4);
		return result;
	}

	/**
	 * Create a MlData2 element (used as LongDescription) from a String.
	 * @param text the text of the L2 entry
	 * @return the new MlData2 holding one L2
	 */
	public static MlData2 setLongDescriptionToObject(String text){
		// Nothing is set on an existing object here; this only builds and returns a new MlData2
		// with one L2.
		MlData2 mld2 = Autosar3xFactory.eINSTANCE.createMlData2();
		L2 l2 = Autosar3xFactory.eINSTANCE.createL2();
		l2.setText(text);
		mld2.getL2s().add(l2);
		return mld2;
	}

	/** Duplicate the template, first of the containers, under a new name */
	public static <T extends GCEObject<T>> T duplicateTemplate(List<?> containers, String name){
		T container = ((T) containers.get(0)).duplicate();
		container.getContainer().setShortName(name);
		return container;
	}
}
