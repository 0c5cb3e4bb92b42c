/*
 * Builds the results area: a panel holding one component per ViewMode, added under that mode's
 * enum name, and shows whichever mode the GUI settings hold. b() first creates the charts, then
 * adds charts, tree panels and tables, then registers a listener on the GUI settings. From then
 * on, GUISettingsChangeHandler switches the shown card when the view mode changes and reformats
 * the charts when the size mode changes. The charts and tables read their data from the main
 * model's PresentationModel. The static layoutSuspended flag is read here and by
 * PresentationChooserView.
 */
package com.jgoodies.jdiskreport.c;

import com.jgoodies.b.ab;
import com.jgoodies.b.v;
import com.jgoodies.b.w;
import com.jgoodies.b.y;
import com.jgoodies.b.z;
import com.jgoodies.c.b.a;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.d.f.c;
import com.jgoodies.d.h;
import com.jgoodies.jdiskreport.b.MainModel;
import com.jgoodies.jdiskreport.b.PresentationModel;
import com.jgoodies.jdiskreport.node.TreeNode;
import com.jgoodies.jdiskreport.settings.SizeMode;
import com.jgoodies.jdiskreport.settings.ViewMode;
import com.jgoodies.jdiskreport.b.e.Formats;
import com.jgoodies.looks.p;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.Format;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.UIResource;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * The main panel that presents the results.
 */
public final class PresentationView extends h {

	private static final ResourceMap resources;
	
	private final MainModel mainModel;
	/**
	 * Taken from mainModel when the view is built; every tree and table panel reads its data model
	 * from it.
	 */
	private final PresentationModel presentationModel;
	
	// Card Panel and Overview Fields 
	private c cardPanel;
	/**
	 * The three overview fields sit together on one panel in a smaller font with some display
	 * options turned off; the other charts fill their own cards.
	 */
	private w<TreeNode> overviewSizePieChart;
	private v<Object> overviewSizeDistributionBarChart;
	private v<Object> overviewTimeDistributionBarChart;

	/**
	 * Chart and pane fields are created in createComponents and must exist before b() adds them
	 * and before applySizeMode reformats them.
	 */
	private w<TreeNode> sizePieChart; 
	private ab<TreeNode> sizePiePane; 
	private v<TreeNode> sizeBarChart;
	private ab<TreeNode> sizeBarPane;

	private w<Object> sizeDistributionPieChart;
	private ab<Object> sizeDistributionPiePane;
	private	v<Object> sizeDistributionBarChart;
	private ab<Object> sizeDistributionBarPane;
	
	private w<Object> timeDistributionPieChart;
	private ab<Object> timeDistributionPiePane;
	private	v<Object> timeDistributionBarChart;
	private ab<Object> timeDistributionBarPane;

	private w<Object> typeDistributionPieChart;
	private ab<Object> typeDistributionPiePane;
	private	v<Object> typeDistributionBarChart;
	private ab<Object> typeDistributionBarPane;

	
	/**
	 * Shared by both views. When nonzero, setColumnWidths stops after the first column, and a
	 * view-mode event also goes on to the size-mode check.
	 */
	public	static	int	layoutSuspended;

	
	
	// Instance Creation ******************************************************

	public PresentationView(MainModel mainModel) {
		this.mainModel = mainModel;
		this.presentationModel = mainModel.presentationModel();
	}
	

	// Building ***************************************************************

	private void createComponents() {
		// Must be created before any card is added. Its font is also the base for the overview
		// charts' smaller font.
		cardPanel = new c();
		cardPanel.setBackground(Color.WHITE);
		
		Format sizeFormat = Formats.sizeFormat;
		String pieTitle = resources.getString(STRINGS[4]);
		Font font = cardPanel.getFont();
		// Four points smaller than the panel font, e.g. 12pt becomes 8pt.
		Font smallFont = font.deriveFont(font.getSize2D() - 4.0f);
		// Each overview chart and its full-size counterpart take their data from the same
		// PresentationModel getter, so both show the same category of results.
		overviewSizePieChart = new w<TreeNode>(sizeFormat, pieTitle);
		overviewSizePieChart.a(false);
		overviewSizePieChart.b(false);
		overviewSizePieChart.setFont(smallFont);
		overviewSizePieChart.a(mainModel.presentationModel().getSizeChartModel());
		overviewSizeDistributionBarChart = new v<Object>(sizeFormat, false);
		overviewSizeDistributionBarChart.a(false);
		overviewSizeDistributionBarChart.setFont(smallFont);
		overviewSizeDistributionBarChart.a(mainModel.presentationModel().getSizeDistributionChartModel());
		overviewTimeDistributionBarChart  = new v<Object>(sizeFormat, false);
		overviewTimeDistributionBarChart.a(false);
		overviewTimeDistributionBarChart.setFont(smallFont);
		overviewTimeDistributionBarChart.a(mainModel.presentationModel().getTimeDistributionChartModel());

		sizePieChart = new w<TreeNode>(sizeFormat, pieTitle);
		sizePieChart.a(mainModel.presentationModel().getSizeChartModel());
		sizePiePane = new ab<TreeNode>(
				sizePieChart);
		sizeBarChart = new v<TreeNode>(sizeFormat);
		sizeBarChart.a(mainModel.presentationModel().getSizeChartModel());
		sizeBarPane = new ab<TreeNode>(
				sizeBarChart);
		// Only the bar panes get this border; the pie panes keep their default.
		sizeBarPane.setBorder(a.e_2);
		
		sizeDistributionPieChart = new w<Object>(sizeFormat, pieTitle);
		sizeDistributionPieChart.a(false);
		sizeDistributionPieChart.a(mainModel.presentationModel().getSizeDistributionChartModel());
		sizeDistributionPiePane = new ab<Object>(
				sizeDistributionPieChart);
		sizeDistributionBarChart = new v<Object>(sizeFormat, false);
		sizeDistributionBarChart.a(mainModel.presentationModel().getSizeDistributionChartModel());
		sizeDistributionBarPane  = new ab<Object>(
				sizeDistributionBarChart);
		sizeDistributionBarPane.setBorder(a.e_2);

		timeDistributionPieChart    = new w<Object>(sizeFormat, pieTitle);
		timeDistributionPieChart.a(mainModel.presentationModel().getTimeDistributionChartModel());
		timeDistributionPiePane  = new ab<Object>(
				timeDistributionPieChart);
		timeDistributionBarChart = new v<Object>(sizeFormat, false);
		timeDistributionBarChart.a(mainModel.presentationModel().getTimeDistributionChartModel());
		timeDistributionBarPane  = new ab<Object>(
				timeDistributionBarChart);
		timeDistributionBarPane.setBorder(a.e_2);
		
		typeDistributionPieChart    = new w<Object>(sizeFormat, pieTitle);
		typeDistributionPieChart.a(mainModel.presentationModel().getTypeDistributionChartModel());
		typeDistributionPiePane  = new ab<Object>(
				typeDistributionPieChart);
		typeDistributionBarChart = new v<Object>(sizeFormat, false);
		typeDistributionBarChart.a(mainModel.presentationModel().getTypeDistributionChartModel());
		typeDistributionBarPane  = new ab<Object>(
				typeDistributionBarChart);
		typeDistributionBarPane.setBorder(a.e_2);
	}
	
	@Override
	protected JComponent b() {
		// Runs first because the panel builders and the add calls below use the chart and pane
		// fields it assigns.
		createComponents();
		// Every card's constraint is its ViewMode's name(), the same string showView later passes
		// to select it. A mode added without a card could not be shown.
		cardPanel.add(createOverviewPanel(), ViewMode.OVERVIEW.name());
		
		cardPanel.add(createSizeTreePiePanel(), ViewMode.SIZE_TREE_PIE.name());
		cardPanel.add(createSizeTreeMapPanel(), ViewMode.SIZE_TREE_MAP.name());
		cardPanel.add(sizePiePane,            ViewMode.SIZE_PIE.name());
		cardPanel.add(sizeBarPane,              ViewMode.SIZE_BAR.name());
		cardPanel.add(createSizeTablePanel(),   ViewMode.SIZE_TABLE.name());

		cardPanel.add(createTop50LargestPanel(), ViewMode.TOP50_LARGEST.name());
		cardPanel.add(createTop50OldestPanel(),  ViewMode.TOP50_OLDEST.name());
		cardPanel.add(createTop50NewestPanel(),  ViewMode.TOP50_NEWEST.name());
		
		cardPanel.add(sizeDistributionPiePane,              ViewMode.SIZE_DISTRIBUTION_PIE.name());
		cardPanel.add(sizeDistributionBarPane,              ViewMode.SIZE_DISTRIBUTION_BAR.name());
		cardPanel.add(createSizeDistributionTablePanel(),   ViewMode.SIZE_DISTRIBUTION_TABLE.name());

		cardPanel.add(timeDistributionPiePane,              ViewMode.TIME_DISTRIBUTION_PIE.name());
		cardPanel.add(timeDistributionBarPane,              ViewMode.TIME_DISTRIBUTION_BAR.name());
		cardPanel.add(createTimeDistributionTablePanel(),   ViewMode.TIME_DISTRIBUTION_TABLE.name());

		cardPanel.add(typeDistributionPiePane,            ViewMode.TYPE_DISTRIBUTION_PIE.name());
		cardPanel.add(typeDistributionBarPane,            ViewMode.TYPE_DISTRIBUTION_BAR.name());
		cardPanel.add(createTypeDistributionTablePanel(), ViewMode.TYPE_DISTRIBUTION_TABLE.name());

		// Called last so the first showView finds every card already added.
		registerListeners();
		return cardPanel;
	}

	private JComponent createOverviewPanel() {
		// Both layout specs come from STRINGS and must provide the first-argument values 1, 3 and
		// 5 used below.
		com.jgoodies.c.c.h layout = new com.jgoodies.c.c.h(STRINGS[0], STRINGS[1]);
		com.jgoodies.c.a.b builder = new com.jgoodies.c.a.b(layout);
		builder.a(a.a(STRINGS[2]));
		
		builder.a(Color.WHITE);
		com.jgoodies.c.c.b cc = new com.jgoodies.c.c.b();
		builder.a(overviewSizePieChart,      cc.a(1, 1));
		builder.a(overviewSizeDistributionBarChart, cc.a(3, 1));
		builder.a(overviewTimeDistributionBarChart,  cc.a(5, 1));
		return builder.c();
	}


	/**
	 * Both tree panels are built from the same tree model, so they show the same hierarchy in two
	 * forms.
	 */
	private JComponent createSizeTreePiePanel() {
		return new z<>(presentationModel.getTreeModel());
	}

	private JComponent createSizeTreeMapPanel() {
		return new y<>(presentationModel.getTreeModel());
	}
			
	private JComponent createSizeTablePanel() {
		JTable	table = createTable(presentationModel.getChildTableModel());
		configureSizeTable(table);
		return createScrollPane(table);
	}


	private JComponent createTop50LargestPanel() {
		JTable	table = createTable(presentationModel.getLargestTableModel());
		configureTop50Table(table);
		return createScrollPane(table);
	}

	
	private JComponent createTop50OldestPanel() {
		JTable	table = createTable(presentationModel.getOldestTableModel());
		configureTop50Table(table);
		return createScrollPane(table);
	}


	private JComponent createTop50NewestPanel() {
		JTable	table = createTable(presentationModel.getNewestTableModel());
		configureTop50Table(table);
		return createScrollPane(table);
	}

	
	private JComponent createSizeDistributionTablePanel() {
		JTable	table = createTable(presentationModel.getSizeDistributionTableModel());
		configureDistributionTable(table);
		return createScrollPane(table);
	}


	private JComponent createTimeDistributionTablePanel() {
		JTable	table = createTable(presentationModel.getAgeTableModel());
		configureDistributionTable(table);
		return createScrollPane(table);
	}


	private JComponent createTypeDistributionTablePanel() {
		JTable	table = createTable(presentationModel.getTypeDistributionTableModel());
		configureDistributionTable(table);
		return createScrollPane(table);
	}


	/**
	 * Every table is set up here the same way before the configure methods install renderers for
	 * specific columns.
	 */
	private JTable createTable(TableModel model) {
		JTable	table = new JTable(model);
		table.setShowGrid(false);
		// With auto-resize off, columns keep their preferred widths and the scroll pane shows a
		// horizontal scroll bar when they exceed the viewport.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.getTableHeader().setReorderingAllowed(false);
		// Class-level defaults for Object and Number cells; the configure methods override them
		// for the columns they list.
		table.setDefaultRenderer(Object.class, TableCellRenderers.defaultRenderer);
		table.setDefaultRenderer(Number.class, TableCellRenderers.numberRenderer);
		table.setRowHeight(18);
		// The header renderer is wrapped only when both flags are true; otherwise the header keeps
		// its default renderer.
		if (p.x && p.z)
			table.getTableHeader()
			     .setDefaultRenderer(new	CustomTableCellRenderer(
					table.getTableHeader().getDefaultRenderer()));
		return table;
	}


	/**
	 * Assumes the child table model has at least five columns; getColumn throws
	 * ArrayIndexOutOfBoundsException for an index that is not present.
	 */
	private void configureSizeTable(JTable table) {
		table.getColumnModel().getColumn(0).setCellRenderer(TableCellRenderers.nodeRenderer);
		table.getColumnModel().getColumn(1).setCellRenderer(TableCellRenderers.sizeRenderer);
		table.getColumnModel().getColumn(2).setCellRenderer(TableCellRenderers.countRenderer);
		table.getColumnModel().getColumn(3).setCellRenderer(TableCellRenderers.percentRenderer);
		table.getColumnModel().getColumn(4).setCellRenderer(TableCellRenderers.percentRenderer);
		setColumnWidths(table,
			new int[] {});
	}


	/**
	 * Top-50 tables need four columns: node, size, date-time and directory path.
	 */
	private void configureTop50Table(JTable table) {
		table.getColumnModel().getColumn(0).setCellRenderer(TableCellRenderers.nodeRenderer);
		table.getColumnModel().getColumn(1).setCellRenderer(TableCellRenderers.sizeRenderer);
		table.getColumnModel().getColumn(2).setCellRenderer(TableCellRenderers.dateTimeRenderer);
		table.getColumnModel().getColumn(3).setCellRenderer(TableCellRenderers.directoryPathRenderer);
		setColumnWidths(table,
			new int[] {});
	}


	/**
	 * Distribution tables need five columns. Rows cannot be selected, so clicks do not highlight
	 * rows.
	 */
	private void configureDistributionTable(JTable table) {
		table.setRowSelectionAllowed(false);
		table.getColumnModel().getColumn(0).setCellRenderer(TableCellRenderers.rightAlignedRenderer);
		table.getColumnModel().getColumn(1).setCellRenderer(TableCellRenderers.sizeRenderer);
		table.getColumnModel().getColumn(2).setCellRenderer(TableCellRenderers.percentRenderer);
		table.getColumnModel().getColumn(3).setCellRenderer(TableCellRenderers.countRenderer);
		table.getColumnModel().getColumn(4).setCellRenderer(TableCellRenderers.percentRenderer);
		
		setColumnWidths(table,
			new int[]   {});
	}


	/**
	 * Each array index is a column index, and a width is converted to pixels against this table
	 * before it becomes that column's preferred width.
	 */
	private void setColumnWidths(JTable table, int[] columnWidths) {
		int suspended = layoutSuspended;
		for (int i=0; i<columnWidths.length; i++) {
			int columnWidth = columnWidths[i];
			// Zero or negative entries leave that column's preferred width as it was.
			if (columnWidth > 0) {
				int pixels = com.jgoodies.c.c.ab.b(columnWidth, table);
				table.getColumnModel().getColumn(i).setPreferredWidth(pixels);
			}
			// With layoutSuspended nonzero, only the first array entry is processed.
			if (suspended != 0)
				break;
	    }
	}


	/**
	 * Every table is placed in a borderless scroll pane whose viewport is white, so the area below
	 * the last row matches the rows.
	 */
	private JComponent createScrollPane(JTable table) {
		JScrollPane pane = new JScrollPane(table);
		pane.setBorder(new EmptyBorder(0, 0, 0, 0));
		pane.getViewport().setBackground(Color.WHITE);
		return pane;
	}


	/**
	 * The listener is added before the first showView, and that call shows the mode already stored
	 * in the settings without waiting for a change event.
	 */
	private void registerListeners() {
		mainModel.guiSettings().addPropertyChangeListener(new GUISettingsChangeHandler(this));
		showView(mainModel.guiSettings().getViewMode());
	}


	/**
	 * Selects the card whose constraint equals the mode's name, as added in b().
	 */
	private void showView(ViewMode viewMode) {
		cardPanel.a(viewMode.name());
	}


	/**
	 * Re-applies number formats and pie titles to the charts when the size mode changes. For
	 * SizeMode.SIZE both formats are the size format; for any other mode, pies use the integer
	 * format and bars use the count format.
	 */
	private void applySizeMode() {
		SizeMode	sizeMode = mainModel.guiSettings().getSizeMode();
		Format pieFormat = sizeMode == SizeMode.SIZE ? Formats.sizeFormat : Formats.integerFormat;
		Format	barFormat = sizeMode == SizeMode.SIZE ? Formats.sizeFormat : Formats.countFormat;

		// The pie title key is STRINGS[7] followed by a suffix chosen by the mode, so each mode
		// has its own resource entry.
		String sizeModeMessageKey = sizeMode == SizeMode.SIZE ? STRINGS[6] : STRINGS[5];
		String pieTitle = resources.getString(STRINGS[7] + sizeModeMessageKey);

		overviewSizeDistributionBarChart.a(barFormat);
		overviewTimeDistributionBarChart.a(barFormat);
		sizePieChart.a(pieFormat);
		sizePieChart.a(pieTitle);
		sizeBarChart.a(barFormat);
		
		sizeDistributionPieChart.a(pieFormat);
		sizeDistributionPieChart.a(pieTitle);
		sizeDistributionBarChart.a(barFormat);

		timeDistributionPieChart.a(pieFormat);
		timeDistributionPieChart.a(pieTitle);
		timeDistributionBarChart.a(barFormat);
	}
	

	// Event Handler **********************************************************

	/**
	 * Listens for changes in the GUI settings and updates the shown view
	 * and the size formats accordingly.
	 */
	private static final	class	GUISettingsChangeHandler implements PropertyChangeListener {

		/**
		 * The view whose card is switched and whose charts are reformatted when the settings
		 * change.
		 */
		final	PresentationView	view;

		/**
		 * Filled in by the static initializer from the two helpers below. Index 0 names the
		 * view-mode property and index 1 the size-mode property this handler reacts to.
		 */
		private static final String[] PROPERTY_NAMES = {decodePropertyName(preparePropertyName("")),
				decodePropertyName(preparePropertyName(""))};


		private	GUISettingsChangeHandler(PresentationView view) {
			this.view = view;
		}

		/**
		 * A view-mode change is acted on only when its new value really is a ViewMode. Events for
		 * other properties are ignored.
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			String propertyName = evt.getPropertyName();
			if (PROPERTY_NAMES[0].equals(propertyName) && evt.getNewValue() instanceof ViewMode) {
				PresentationView.showViewOf(view,	(ViewMode) evt.getNewValue());
				// When the flag is zero, a view-mode event stops here. Otherwise, it also goes
				// through the size-mode check below.
				if (layoutSuspended == 0)
					return;
			}
			if (PROPERTY_NAMES[1].equals(propertyName))
				PresentationView.applySizeModeOf(view);
		}

		/**
		 * Same scheme as the outer class's prepare, but with its own XOR value for
		 * single-character input.
		 */
		private static char[] preparePropertyName(String s) {
			char chars[] = s.toCharArray();
			if (chars.length == 1)
				chars [0] ^= 72;
			return chars;
		}
		/**
		 * Each character is XORed in place with a key picked by its index modulo 5, using keys of
		 * its own, and the result is interned.
		 */
		private static String decodePropertyName(char[] chars) {
			for (int i = 0,
			     n = chars.length;
			     i < n;
			     i++)
				chars[i] ^= i % 5 == 3 ? 29 : i % 5 == 4 ? 72 : i % 5 != 1 ? i % 5 != 2 ? 72 : 114 : 71;
			return new String(chars).intern();
		}

	}
	
	
	// Encoded Strings ********************************************************

	private static final String[] STRINGS = {decode(prepare("")),
			decode(prepare("")), decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")), decode(prepare("")),
			decode(prepare(""))};

	static {
		resources = Application.getResourceMap(PresentationView.class);
	}
	
	/**
	 * A one-character input gets an extra XOR before decode runs; longer inputs pass through
	 * unchanged.
	 */
	private static char[] prepare(String s) {
		char chars[] = s.toCharArray();
		if (chars.length == 1)
			chars [0] ^= 28;
		return chars;
	}
	/**
	 * Each character is XORed in place with a key picked by its index modulo 5, and the result is
	 * interned so equal keys share one instance.
	 */
	private static String decode(char[] chars) {
		for (int i = 0,
		     n = chars.length;
		     i < n;
		     i++)
			chars[i] ^= i % 5 == 3 ? 20 : i % 5 == 4 ? 28 : i % 5 != 1 ? i % 5 != 2 ? 102 : 103 : 115;
		return new String(chars).intern();
	}

	/**
	 * Static entry points the nested handler uses to reach the private showView and applySizeMode
	 * of a given view.
	 */
	static	void	showViewOf(PresentationView view,	ViewMode mode) {
		view.showView(mode);
	}

	static	void	applySizeModeOf(PresentationView view) {
		view.applySizeMode();
	}
	
	/**
	 * Wraps a table header's own renderer and replaces the border of the component it returns with
	 * fixed padding. It is marked UIResource, so Swing code that tells look-and-feel values apart
	 * from application values treats it as a look-and-feel value.
	 */
	private static class CustomTableCellRenderer implements TableCellRenderer, UIResource {

		/**
		 * One shared border instance: 4 pixels top, left and right, and 5 at the bottom.
		 */
		private static final Border emptyBorder = BorderFactory.createEmptyBorder(4, 4, 5, 4);
		private final TableCellRenderer delegate;

		CustomTableCellRenderer(TableCellRenderer delegate) {
			this.delegate = delegate;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			// The cast requires the delegate to return a JComponent; any other Component causes a
			// ClassCastException. The border is set again on every call because the delegate may
			// reuse one component for all header cells.
			JComponent component = (JComponent) delegate.getTableCellRendererComponent(
						table, value, isSelected, hasFocus, row, column);
			component.setBorder(emptyBorder);
			return component;
		}

	}


}
