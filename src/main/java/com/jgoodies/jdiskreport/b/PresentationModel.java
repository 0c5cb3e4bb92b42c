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
    private final ColoringChartModel<TreeNode> coloredSizePieModel;
    
    private final DelegatingTableModel largestTableModel;
    private final DelegatingTableModel oldestTableModel;
    private final DelegatingTableModel newestTableModel;

    private final DelegatingTableModel sizeDistributionTableModel;
    private final ChartModel<Object> sizeDistributionChartModel;
    private final ColoringChartModel<Object> coloredSizeDistributionChartModel;
    
    private final DelegatingTableModel ageTableModel;
    private final ChartModel<Object> ageChartModel;
    private final ColoringChartModel<Object> coloredAgeChartModel;

    private final DelegatingTableModel typeDistributionTableModel;
    private final ChartModel<Object> typeDistributionChartModel;
    private final AggregatingChartModel<Object> typeDistributionPie;
    private final ColoringChartModel<Object> coloredTypeDistributionChartModel;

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
        Color restColor = resources.getColor(encodedStrings[1]);
        ChartSettings chartSettings = mainModel.guiSettings().chartSettings();
        int elementLimit = chartSettings.getElementLimit();
        float elementThreshold = chartSettings.getElementThreshold();
        float saturation = chartSettings.getSaturation();
        float brightness = chartSettings.getBrightness();
        
        childTableModel = new DelegatingTableModel(createChildTableModel(mainModel.getRootNode()));
        sizePieModel = new DirectoryChartModel(childTableModel, mainModel.guiSettings());
        sizePieChart = new AggregatingChartModel<>(sizePieModel, elementLimit, elementThreshold, 
                title, restColor);
        coloredSizePieModel = new ColoringChartModel<>(sizePieChart, elementLimit, saturation, brightness);

        Statistics statistics = mainModel.getRootNode().getStatistics();
        largestTableModel = new DelegatingTableModel(statistics.getLargest().getTableModel());
        oldestTableModel = new DelegatingTableModel(statistics.getOldest().getTableModel());
        newestTableModel = new DelegatingTableModel(statistics.getNewest().getTableModel());
        
        sizeDistributionTableModel = new DelegatingTableModel(statistics.getSizeDistribution().getTableModel());
        sizeDistributionChartModel = new DistributionChartModel(sizeDistributionTableModel, mainModel.guiSettings());
        coloredSizeDistributionChartModel = new ColoringChartModel<>(sizeDistributionChartModel, elementLimit, saturation, brightness);
        
        ageTableModel = new DelegatingTableModel(statistics.getTimeDistribution().getTableModel());
        ageChartModel  = new DistributionChartModel(ageTableModel, mainModel.guiSettings());
        coloredAgeChartModel = new ColoringChartModel<>(ageChartModel, elementLimit, saturation, brightness);
        
        typeDistributionTableModel = new DelegatingTableModel(statistics.getTypeDistribution().getTableModel());
        typeDistributionChartModel  = new DistributionChartModel(typeDistributionTableModel, mainModel.guiSettings());
        typeDistributionPie = new AggregatingChartModel<>(typeDistributionChartModel, elementLimit, elementThreshold, 
                title, restColor);
        coloredTypeDistributionChartModel = new ColoringChartModel<>(typeDistributionPie, elementLimit, saturation, brightness);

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
        return coloredSizePieModel;
    }
    
    public TableModel getChildTableModel() {
        return childTableModel;
    }
    
    public TableModel getLargestTableModel() {
        return largestTableModel;
    }
    
    public TableModel getOldestTableModel() {
        return oldestTableModel;
    }
    
    public TableModel getNewestTableModel() {
        return newestTableModel;
    }
    
    public ChartModel<Object> getSizeDistributionChartModel() {
        return coloredSizeDistributionChartModel;
    }
    
    public TableModel getSizeDistributionTableModel() {
        return sizeDistributionTableModel;
    }
    
    public ChartModel<Object> getTimeDistributionChartModel() {
        return coloredAgeChartModel;
    }
    
    public TableModel getAgeTableModel() {
        return ageTableModel;
    }
    
    public ChartModel<Object> getTypeDistributionChartModel() {
        return coloredTypeDistributionChartModel;
    }
    
    public TableModel getTypeDistributionTableModel() {
        return typeDistributionTableModel;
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
                new GUISettingsHandler(this));
        mainModel.guiSettings().chartSettings().addPropertyChangeListener(
                new ChartSettingsHandler(this));
        mainModel.navigationModel().addPropertyChangeListener(
                encodedStrings[2],
                new NavigationHandler(this));
        
        updateModels(mainModel.navigationModel().getSelectedDirectory());
    }
    
    private void updateModels(DirectoryNode selectedDirectory) {
        treeModel.setTreeModel(createTreeModel(selectedDirectory));
        childTableModel.setTableModel(createChildTableModel(selectedDirectory));

        Statistics statistics = selectedDirectory.getStatistics();
        // Statistics may not have been computed yet
        if (statistics != null) {
            largestTableModel.setTableModel(statistics.getLargest().getTableModel());
            oldestTableModel.setTableModel(statistics.getOldest().getTableModel());
            newestTableModel.setTableModel(statistics.getNewest().getTableModel());
            
            sizeDistributionTableModel.setTableModel(statistics.getSizeDistribution().getTableModel());
            ageTableModel.setTableModel(statistics.getTimeDistribution().getTableModel());
            typeDistributionTableModel.setTableModel(statistics.getTypeDistribution().getTableModel());
        }
    }
    
    
    private void refreshChartSettings() {
        ChartSettings chartSettings = mainModel.guiSettings().chartSettings();
        int elementLimit =  chartSettings.getElementLimit();
        float saturation = chartSettings.getSaturation();
        float brightness = chartSettings.getBrightness();

        coloredSizePieModel.setElementLimit(elementLimit);
        coloredSizePieModel.setSaturation(saturation);
        coloredSizePieModel.setBrightness(brightness);
        
        coloredSizeDistributionChartModel.setElementLimit(elementLimit);
        coloredSizeDistributionChartModel.setSaturation(saturation);
        coloredSizeDistributionChartModel.setBrightness(brightness);
                
        coloredAgeChartModel.setElementLimit(elementLimit);
        coloredAgeChartModel.setSaturation(saturation);
        coloredAgeChartModel.setBrightness(brightness);

        coloredTypeDistributionChartModel.setElementLimit(elementLimit);
        coloredTypeDistributionChartModel.setSaturation(saturation);
        coloredTypeDistributionChartModel.setBrightness(brightness);
    }
    
    private void refreshPieSettings() {
        int elementLimit = mainModel.guiSettings().chartSettings().getElementLimit();
        sizePieChart.setMaxElements(elementLimit);
        typeDistributionPie.setMaxElements(elementLimit);
    }

	static MainModel getMainModelOf(PresentationModel model)
	{
		return model.mainModel;
	}

	static void updateModelsOf(PresentationModel model, DirectoryNode directorynode)
	{
		model.updateModels(directorynode);
	}

	static void refreshChartSettingsOf(PresentationModel model)
	{
		model.refreshChartSettings();
	}

	static void refreshPieSettingsOf(PresentationModel model)
	{
		model.refreshPieSettings();
	}


    public static boolean verbose;
    private static final String encodedStrings[] = {xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), };

    private static char[] xorChars(String string) { char[] orig = string.toCharArray(); if (orig.length == 1) {  orig[0] ^= 0x75;} return orig; } private static String xorString(char[] orig) { char[] mod = orig; int i = 0; for (int length = mod.length; length > i; i++) {  mod[i] ^= new char[] {'T', 16, '\u000B', 'h', 'u',}[i % 5]; } return new String(mod).intern(); }}
