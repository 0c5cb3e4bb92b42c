package com.jgoodies.e.a;

import com.jgoodies.base.beans.Model;
import com.jgoodies.e.a.b.k;
import com.jgoodies.e.a.b.l;
import com.jgoodies.e.a.b.m;
import com.jgoodies.e.a.e.c;
import com.jgoodies.jdiskreport.settings.GUISettings;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

/**
 * The base of the report models: the root, the selected node, the measure,
 * the history of opened paths, and the parts a model provides: its paths, an empty root,
 * the default measures, the export measure and the custom command.
 */
public abstract class ReportModel extends Model {

    private static final String HISTORY_KEY = "history";

    /** The name the root is fired under. */
    public static final String PROPERTY_ROOT = "root";

    /**
     * The name the selection and the measure are fired under, and the key of
     * the tab the selection is shown in: the names the views use, hidden and
     * blank now.
     */
    public static final String PROPERTY_SELECTION = "";

    /** One history entry per digit mnemonic. */
    private static final int MAX_HISTORY = 9;

    private k measure;
    private List measures;
    private final List<Object> history = new LinkedList<>();
    private final GUISettings presentationSettings = new GUISettings();
    private m root;
    private l selectedNode;

    protected ReportModel(k measure) {
        this.measure = measure;
    }

    public abstract String getTitleName();

    public abstract Object getCurrentPath();

    public abstract void setCurrentPath(Object path);

    public abstract boolean isValidPath(String path);

    public abstract k getExportMeasure();

    /** Answers the path for the given stored text. */
    protected abstract Object toPath(String path);

    /** Answers an empty root. */
    protected abstract m createEmptyRoot();

    /** Answers the default measures. */
    protected abstract List createDefaultMeasures();

    /** Answers the custom command. */
    protected abstract c createCustomCommand();

    public m getRoot() {
        return root;
    }

    /**
     * Sets the root, which becomes the selected node; on the event thread,
     * where its views change with it, also when a scan ends on its own thread.
     */
    public void setRoot(m root) {
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(() -> setRoot(root));
            } catch (InterruptedException | InvocationTargetException ex) {
                throw new IllegalStateException(ex);
            }
            return;
        }
        m oldRoot = this.root;
        l oldNode = selectedNode;
        this.root = root;
        selectedNode = root;
        firePropertyChange(PROPERTY_ROOT, oldRoot, root);
        firePropertyChange(PROPERTY_SELECTION, oldNode, root);
    }

    public l getSelectedNode() {
        return selectedNode;
    }

    public void setSelectedNode(l node) {
        l oldNode = selectedNode;
        selectedNode = node;
        firePropertyChange(PROPERTY_SELECTION, oldNode, node);
    }

    public Selection getSelection() {
        return new Selection();
    }

    public k getMeasure() {
        return measure;
    }

    public void setMeasure(k newMeasure) {
        k oldMeasure = measure;
        measure = newMeasure;
        firePropertyChange(PROPERTY_SELECTION, oldMeasure, newMeasure);
    }

    public List getAllMeasures() {
        if (measures == null) {
            measures = createDefaultMeasures();
        }
        return measures;
    }

    public void ensureAllMeasuresAreComputed() {
        for (Object unit : getAllMeasures()) {
            ensureMeasureIsComputed((k) unit);
        }
    }

    /** Totals the sizes of the tree in the given measure. */
    public void ensureMeasureIsComputed(k unit) {
        ((com.jgoodies.e.a.b.f) root).d(unit);
    }

    public com.jgoodies.jdiskreport.settings.ChartSettings chartSettings() {
        return presentationSettings.chartSettings();
    }

    public c getCustomCommand() {
        return createCustomCommand();
    }

    public GUISettings presentationSettings() {
        return presentationSettings;
    }

    /** Answers the history paths, the newest first. */
    public HistoryPaths getAllHistoryPaths() {
        return new HistoryPaths();
    }

    /** Puts the given path first in the history. */
    public void addToHistory(Object path) {
        history.remove(path);
        history.add(0, path);
        if (history.size() > MAX_HISTORY) {
            history.remove(MAX_HISTORY);
        }
    }

    public void restoreFrom(Preferences prefs) {
        history.clear();
        for (String path : prefs.get(HISTORY_KEY, "").split("\n")) {
            if (!path.isEmpty()) {
                history.add(toPath(path));
            }
        }
    }

    public void storeIn(Preferences prefs) {
        StringBuilder paths = new StringBuilder();
        for (Object path : history) {
            paths.append(path).append('\n');
        }
        prefs.put(HISTORY_KEY, paths.toString());
    }

    /** The selection: the selected node, shown in the first tab. */
    public final class Selection {

        /** Answers the key of the tab the selection is shown in. */
        public String tabKey() {
            return PROPERTY_SELECTION;
        }

    }

    /** The history paths, the newest first. */
    public final class HistoryPaths {

        public Iterator iterator() {
            return history.iterator();
        }

    }

}
