package nordalin.util;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * This class is used to specify messages which should be displayed on the screen (through the property bundle named by BUNDLE_NAME).
 * </p>
 */
public class GCA_NordaLinMessages extends NLS {
	
	/** Bundle name */
	private static final String BUNDLE_NAME = "GCA_NordaLin.util.GCA_NordaLinMessages"; //$NON-NLS-1$
	
	/**
	 * Declaration and static initialization (binding) of the message.
	 */
	static {
		// Runs once, when this class is first loaded, binding the bundle named by BUNDLE_NAME to
		// this class.
		NLS.initializeMessages(BUNDLE_NAME, GCA_NordaLinMessages.class);
	}
	
	public static String UI_popup_Label; 	
	public static String test; 	
}
