// Stand-in for the host's AUTOSAR 3.x model: its package genericstructure, nested in one class.
package autosar3x;

import autosar3x.genericstructure.commonpatterns.languagedatamodel.*;
import autosar3x.genericstructure.infrastructure.identifiable.*;
import java.util.*;

public class genericstructure {
	public static class infrastructure {
		public static class identifiable {
			public static class Identifiable {
				public String shortName; public String getShortName() { return shortName; } public String toString() { return shortName; }
				public void setShortName(String shortName) { this.shortName = shortName; }
			}
			public static class PackageableElement extends Identifiable {}
		}
		public static class autosar {
			public static class ARPackage extends Identifiable { public List<PackageableElement> elements = new ArrayList<>(); public List<PackageableElement> getElements() { return elements; } }
		}
	}
	public static class commonpatterns {
		public static class languagedatamodel {
			public static class L2 {
				public String text;
				public void setText(String text) { this.text = text; }
			}
			public static class L4 {
				public String text;
				public void setText(String text) { this.text = text; }
			}
		}
		public static class multilanguagedata {
			public static class MlData2 { public List<L2> l2s = new ArrayList<>(); public List<L2> getL2s() { return l2s; } }
			public static class MlData4 { public List<L4> l4s = new ArrayList<>(); public List<L4> getL4s() { return l4s; } }
		}
	}
}
