package com.jgoodies.jdiskreport.b;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.base.beans.Model;
import com.jgoodies.chart.AggregatingChartModel;
import com.jgoodies.chart.ChartModel;
import com.jgoodies.chart.ColoringChartModel;
import com.jgoodies.chart.ObservableTreeModel;
import com.jgoodies.jdiskreport.node.DirectoryNode;
import com.jgoodies.jdiskreport.node.TreeNode;
import com.jgoodies.jdiskreport.settings.ChartSettings;
import com.jgoodies.jdiskreport.b.d.Statistics;

import java.awt.Color;

import javax.swing.table.TableModel;

/**
 * The model that holds the mutable, observable data for the presentation,
 * such as summary information, tree models and table models.
 */
public final class PresentationModel extends Model {
    
    private static final ResourceMap resources =
        Application.getResourceMap(PresentationModel.class);
    
    private final MainModel mainModel;
    
    private final DelegatingTreeModel<TreeNode> treeModel;

    private final DelegatingTableModel childTableModel;
    
    private final ChartModel<TreeNode> sizePieModel;
    private final AggregatingChartModel<TreeNode> sizePieChart;
    private final ColoringChartModel<TreeNode> sizePieSelection;
    
    private final DelegatingTableModel fileCountModel;
    private final DelegatingTableModel folderCountModel;
    private final DelegatingTableModel sizeSummaryModel;

    private final DelegatingTableModel fileTypeTableModel;
    private final ChartModel<Object> fileTypeChartModel;
    private final ColoringChartModel<Object> fileTypeChartSelection;
    
    private final DelegatingTableModel ageTableModel;
    private final ChartModel<Object> ageChartModel;
    private final ColoringChartModel<Object> ageChartSelection;

    private final DelegatingTableModel sizeCategoryTableModel;
    private final ChartModel<Object> sizeCategoryChartModel;
    private final AggregatingChartModel<Object> sizeCategoryPie;
    private final ColoringChartModel<Object> sizeCategoryChartSelection;

    /**
     * Constructs the default presentation model for the given main model.
     * 
     * @param mainModel   the parent main model
     */
    PresentationModel(MainModel mainModel) {
        boolean rlMode = verbose;
        this.mainModel = mainModel;
        
        treeModel = new DelegatingTreeModel<>(createTreeModel(mainModel.getRootNode()));
        
        String title = resources.getString(encodedStrings[0]);
        Color background = resources.getColor(encodedStrings[1]);
        ChartSettings cs = mainModel.guiSettings().chartSettings();
        int nL = cs.getElementLimit();
        float lF = cs.getElementThreshold();
        float sat = cs.getSaturation();
        float dimF = cs.getBrightness();
        
        childTableModel = new DelegatingTableModel(createChildTableModel(mainModel.getRootNode()));
        sizePieModel = new DirectoryChartModel(childTableModel, mainModel.guiSettings());
        sizePieChart = new AggregatingChartModel<>(sizePieModel, nL, lF, 
                title, background);
        sizePieSelection = new ColoringChartModel<>(sizePieChart, nL, sat, dimF);

        Statistics statistics = mainModel.getRootNode().getStatistics();
        fileCountModel = new DelegatingTableModel(statistics.getLargest().getTableModel());
        folderCountModel = new DelegatingTableModel(statistics.getOldest().getTableModel());
        sizeSummaryModel = new DelegatingTableModel(statistics.getNewest().getTableModel());
        
        fileTypeTableModel = new DelegatingTableModel(statistics.getSizeDistribution().getTableModel());
        fileTypeChartModel = new DistributionChartModel(fileTypeTableModel, mainModel.guiSettings());
        fileTypeChartSelection = new ColoringChartModel<>(fileTypeChartModel, nL, sat, dimF);
        
        ageTableModel = new DelegatingTableModel(statistics.getTimeDistribution().getTableModel());
        ageChartModel  = new DistributionChartModel(ageTableModel, mainModel.guiSettings());
        ageChartSelection = new ColoringChartModel<>(ageChartModel, nL, sat, dimF);
        
        sizeCategoryTableModel = new DelegatingTableModel(statistics.getTypeDistribution().getTableModel());
        sizeCategoryChartModel  = new DistributionChartModel(sizeCategoryTableModel, mainModel.guiSettings());
        sizeCategoryPie = new AggregatingChartModel<>(sizeCategoryChartModel, nL, lF, 
                title, background);
        sizeCategoryChartSelection = new ColoringChartModel<>(sizeCategoryPie, nL, sat, dimF);

        registerListeners();
        if (rlMode) {
            stateFlag = !stateFlag;
        }
    }
    
    // Public Access **************************************************************
    
    public ObservableTreeModel<TreeNode> getTreeModel() {
        return treeModel;
    }
    
    public ChartModel<TreeNode> getSizeChartModel() {
        return sizePieSelection;
    }
    
    public TableModel getChildTableModel() {
        return childTableModel;
    }
    
    public TableModel getFileCountModel() {
        return fileCountModel;
    }
    
    public TableModel getFolderCountModel() {
        return folderCountModel;
    }
    
    public TableModel getSizeSummaryModel() {
        return sizeSummaryModel;
    }
    
    public ChartModel<Object> getSizeDistributionChartModel() {
        return fileTypeChartSelection;
    }
    
    public TableModel getFileTypeTableModel() {
        return fileTypeTableModel;
    }
    
    public ChartModel<Object> getTimeDistributionChartModel() {
        return ageChartSelection;
    }
    
    public TableModel getAgeTableModel() {
        return ageTableModel;
    }
    
    public ChartModel<Object> getTypeDistributionChartModel() {
        return sizeCategoryChartSelection;
    }
    
    public TableModel getSizeCategoryTableModel() {
        return sizeCategoryTableModel;
    }
    
    // Creating the Models ********************************************************
    
    private TableModel createChildTableModel(DirectoryNode node) {
        return node.createTableModel(
                mainModel.guiSettings().getSortMode(), 
                mainModel.guiSettings().getSizeMode(), 
                mainModel.guiSettings().getShowFiles());
    }
    
    private ObservableTreeModel<TreeNode> createTreeModel(DirectoryNode node) {
        return node.createTreeModel(
                mainModel.guiSettings().getSortMode(), 
                mainModel.guiSettings().getSizeMode(), 
                mainModel.guiSettings().getShowFiles());
    }
    
    // Listening ******************************************************************

    private void registerListeners() {
        mainModel.guiSettings().addPropertyChangeListener(
                new GUISettingsHandler(this, null));
        mainModel.guiSettings().chartSettings().addPropertyChangeListener(
                new ChartSettingsHandler(this, null));
        mainModel.navigationModel().addPropertyChangeListener(
                encodedStrings[2],
                new NavigationHandler(this, null));
        
        updateModels(mainModel.navigationModel().getSelectedDirectory());
    }
    
    private void updateModels(DirectoryNode selectedDirectory) {
        ObservableTreeModel tm = createTreeModel(selectedDirectory);
        treeModel.setTreeModel(tm);
        TableModel ctm = createChildTableModel(selectedDirectory);
        childTableModel.setTableModel(ctm);

        Statistics statistics = selectedDirectory.getStatistics();
        // Statistics may not have been computed yet
        if (statistics != null) {
            fileCountModel.setTableModel(statistics.getLargest().getTableModel());
            folderCountModel.setTableModel(statistics.getOldest().getTableModel());
            sizeSummaryModel.setTableModel(statistics.getNewest().getTableModel());
            
            TableModel ftm = statistics.getSizeDistribution().getTableModel();
            fileTypeTableModel.setTableModel(ftm);
            
            TableModel atm = statistics.getTimeDistribution().getTableModel();
            ageTableModel.setTableModel(atm);
            
            TableModel ctm2 = statistics.getTypeDistribution().getTableModel();
            sizeCategoryTableModel.setTableModel(ctm2);
        }
    }
    
    
    private void refreshChartSettings() {
        ChartSettings cs = mainModel.guiSettings().chartSettings();
        int nL =  cs.getElementLimit();
        float sat = cs.getSaturation();
        float dim = cs.getBrightness();

        sizePieSelection.setElementLimit(nL);
        sizePieSelection.setSaturation(sat);
        sizePieSelection.setBrightness(dim);
        
        fileTypeChartSelection.setElementLimit(nL);
        fileTypeChartSelection.setSaturation(sat);
        fileTypeChartSelection.setBrightness(dim);
                
        ageChartSelection.setElementLimit(nL);
        ageChartSelection.setSaturation(sat);
        ageChartSelection.setBrightness(dim);

        sizeCategoryChartSelection.setElementLimit(nL);
        sizeCategoryChartSelection.setSaturation(sat);
        sizeCategoryChartSelection.setBrightness(dim);
    }
    
    private void refreshPieSettings() {
        int nL = mainModel.guiSettings().chartSettings().getElementLimit();
        sizePieChart.setMaxElements(nL);
        sizeCategoryPie.setMaxElements(nL);
    }

	static MainModel getMainModelOf(PresentationModel cls)
	{
		return cls.mainModel;
	}

	static void updateModelsOf(PresentationModel cls, DirectoryNode directorynode)
	{
		cls.updateModels(directorynode);
	}

	static void refreshChartSettingsOf(PresentationModel cls)
	{
		cls.refreshChartSettings();
	}

	static void refreshPieSettingsOf(PresentationModel cls)
	{
		cls.refreshPieSettings();
	}


    public static boolean verbose;
    private static final String encodedStrings[] = {xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), };

    private static char[] xorChars(String string) { char[] orig = string.toCharArray(); if (orig.length == 1) {  orig[0] ^= 0x75;} return orig; } private static String xorString(char[] orig) { char[] mod = orig; int i = 0; for (int length = mod.length; length > i; i++) {  mod[i] ^= new char[] {'T', 16, '\u000B', 'h', 'u',}[i % 5]; } return new String(mod).intern(); }}
