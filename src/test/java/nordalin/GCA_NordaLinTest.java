/*
 * Tests the entry class and its helpers against the sample model from Host. The full run is
 * checked by searching the printed module tree for expected fragments, while smaller tests cover
 * EcuC Pdus, the mapping lookup, a missing module definition, and the name, description and
 * message helpers.
 */
package nordalin;

import static org.junit.Assert.*;

import ARRoot.GCE;
import autosar3x.ecucdescription.*;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.system.fibex.fibexcore.corecommunication.*;
import host.Host;
import nordalin.comcluster.GCA_EcuC;
import nordalin.util.*;
import java.util.List;
import org.junit.Test;

public class GCA_NordaLinTest {
	private final List<ARPackage> model = Host.model();
	/**
	 * JUnit makes a new instance per test, so each test gets its own entry.
	 */
	private final GCA_NordaLin entry = new GCA_NordaLin(new GCE(), new ARPackage());

	@Test
	public void configuresTheComServicesOfTheEcu() {
		entry.GCA_Configure(model);
		// Tree lines read definition, short name, then values, as the text expected in ecuCPdus
		// shows; the final check treats a line indented four spaces whose two names are the same
		// word as a template left behind.
		String tree = Host.tree(entry.ecuConfiguration.getModules(), "");
		for (String line : new String[] {"ComSupportedIPduGroups=3}", "SigSpeed {ComBitPosition=0, ComBitSize=16, ComNotification=Rte_COMCbk_SigSpeed}",
			"PduRxTriggering {ComIPduDirection=RECEIVE, PduIdRef=PduRxTriggering, ComIPduSignalRef=[SigSpeed], ComIPduSignalGroupRef=[SigStatus], ComIPduGroupRef=GrpRx}",
			"SEND", "TAck_SigTorque", "GrpTx {ComIPduGroupGroupRef=GrpAll}", "SigSpeed_SigTorque {ComGwSourceSignalRef=SigSpeed, ComGwDestinationSignalRef=SigTorque}",
			"PduNmTriggering <NmPdu> {PduLength=8, SysTPduToFrameMappingRef=[PduNmToFrame]}", "PduRGatewayOperation=true",
			"PduRxTriggering_PduTxTriggering {PduRSrcPduRef=PduRxTriggering, PduRDestPduRef=PduTxTriggering}",
			"ComMChannelId=0, ComMUserChannelRef=[SwcA, SwcB]", "NmComMChannelRef=CanCh1"}) {
			assertTrue(line, tree.contains(line));
		}
		// nothing for PduEmpty (no signal) nor SigUnused (not mapped), no template left
		assertFalse(tree, tree.matches("(?s).*(PduEmpty|SigUnused|\n    (\\w+) \\2 ).*"));
	}

	@Test
	public void ecuCPdus() {
		entry.ecuConfiguration = new EcuConfiguration();
		// Set by hand because GCA_AddModule adds the EcuC module to it.
		GCA_EcuC ecuC = new GCA_EcuC(entry);
		IPduTriggering first = new IPduTriggering(), second = new IPduTriggering();
		first.iPdu = second.iPdu = new NmPdu();
		first.iPdu.length = 4;
		// The same triggering twice gives the same Pdu; the expected tree then has one NmPdu entry
		// each for first, second and their shared IPdu, all of length 4, plus a plain entry for
		// the NPdu.
		assertSame(ecuC.GCA_EcuCGetPdu(first), ecuC.GCA_EcuCGetPdu(first));
		ecuC.GCA_EcuCGetPdu(second);
		ecuC.GCA_EcuCGetPdu(first.iPdu);
		ecuC.GCA_EcuCGetPdu(new NPdu());
		ecuC.GCA_CleanConfigurationEcuC();
		assertEquals("EcuC EcuC {}\n  PduCollection PduCollection {}\n" + "    Pdu null <NmPdu> {PduLength=4, SysTPduToFrameMappingRef=[null]}\n".repeat(3)
			+ "    Pdu null {SysTPduToFrameMappingRef=[null]}\n", Host.tree(entry.ecuConfiguration.getModules(), ""));
	}

	@Test
	public void firstSwCompToEcuMappingAndEntryWithoutIt() {
		var elements = model.get(0).getElements();
		// The lookup must skip a System without a mapping placed in front; removing what was first
		// before the insertion leaves no mapping.
		elements.add(0, new autosar3x.system.System());
		assertEquals("SwcToEcu1", GCA_NordaLinUtil.getFirstSwCompToEcuMapping(model).getShortName());
		elements.remove(1);
		assertNull(GCA_NordaLinUtil.getFirstSwCompToEcuMapping(model));
		entry.GCA_Configure(model);
		// With no mapping the run neither creates an EcuConfiguration nor adds anything to the
		// package.
		assertTrue(entry.ecuConfiguration == null && entry.arpEcuConfiguration.getElements().isEmpty());
	}

	@Test(expected = IllegalStateException.class)
	public void missingModuleDefinition() {
		entry.gce = new GCE() {
			public ModuleConfiguration addModule(ARPackage pkg, Class<?> module) throws Exception {
				throw new Exception();
			}
		};
		// The editor throws before the still-null ecuConfiguration is touched, and GCA_AddModule
		// rethrows it as IllegalStateException.
		new GCA_EcuC(entry);
	}

	@Test
	public void longNameAndDescription() {
		assertEquals("Name", GCA_NordaLinUtil.createLongName("Name").getL4s().get(0).text);
		assertEquals("Text", GCA_NordaLinUtil.setLongDescriptionToObject("Text").getL2s().get(0).text);
	}

	@Test
	public void messages() {
		assertEquals("Configure the Com services of the ECU", GCA_NordaLinMessages.UI_popup_Label);
		assertEquals("test", GCA_NordaLinMessages.test);
	}
}
