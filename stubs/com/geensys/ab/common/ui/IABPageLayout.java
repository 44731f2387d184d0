// Stand-in for the host's page layout: the host sets whether the EPC explorer is shown.
package com.geensys.ab.common.ui;

public class IABPageLayout {
	public static boolean epcExplorer;
	public static boolean isEPCExplorer() { return epcExplorer; }
}
