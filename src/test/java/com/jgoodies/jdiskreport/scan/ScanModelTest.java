/*
 * Checks two behaviours of ScanModel. The first is the order of property-change events when a
 * scanned root and then a new measure are set. The second is that exclusions stored in and
 * restored from Preferences come back unchanged on a second round trip.
 */
package com.jgoodies.jdiskreport.scan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jgoodies.e.a.ReportModel;
import com.jgoodies.jdiskreport.SampleFolder;
import com.jgoodies.jdiskreport.tree.CountFormat;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScanModelTest {

    @Test
    void newRootIsSelectedBeforeTheViewsHearOfItThenSelectionAndMeasureGoToTheTabs(@TempDir Path folder)
            throws Exception {
        ScanModel model = new ScanModel();
        List<String> events = new ArrayList<>();
        // The root listener records whether the selected node is already the new root at the
        // moment the event fires.
        model.addPropertyChangeListener(ReportModel.PROPERTY_ROOT,
                evt -> events.add("root, selected: " + (model.getSelectedNode() == evt.getNewValue())));
        // The name the tabs listen to.
        model.addPropertyChangeListener(ReportModel.PROPERTY_SELECTION, evt -> events.add("tabs"));
        model.setRoot(new DirectoryScanner().scanDirectory(SampleFolder.create(folder).toFile(), 2, new String[0]));
        model.setMeasure(CountFormat.INSTANCE);
        // The root event comes first, with the selection already set, and is followed by exactly
        // two selection events.
        assertEquals(List.of("root, selected: true", "tabs", "tabs"), events);
    }

    @Test
    void exclusionsComeBackAsStoredSoTheStoredLineDoesNotGrowFromRunToRun() {
        // Uses the real user preferences node for the test's package.
        Preferences prefs = Preferences.userNodeForPackage(ScanModelTest.class);
        ScanModel model = new ScanModel();
        model.restoreFrom(prefs);
        String[] restored = model.getExclusions();
        // Storing what was restored and then restoring again must give the same array, not a
        // longer one.
        model.storeIn(prefs);
        model.restoreFrom(prefs);
        assertArrayEquals(restored, model.getExclusions());
    }

}
