package com.jgoodies.chart;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * A panel that wraps a chart component.
 * Provides methods that delegate to the underlying chart component,
 * and adds some chart independent features such as
 * <ul>
 *  <li>Specific cursors for hovering above selectable items
 *  <li>Change listeners that are notified of state changes
 *  <li>Tooltip management that shows or hides tooltips.
 * </ul>
 * 
 * @see com.jgoodies.chart.ChartComponent
 * @see com.jgoodies.chart.ChartItem
 */
public class ChartPanel extends JPanel {

	/**
	 * Holds the underlying chart component.
	 */
	protected final ChartComponent chart;

	/**
	 * Holds the listeners.
	 */
	private final EventListenerList listeners = new EventListenerList();

	/**
	 * Holds the last fired change event. Created lazily and reused.
	 */
	private ChangeEvent changeEvent;
	
	/**
	 * Holds the currently selected item; may be <code>null</code>.
	 */
	private ChartItem selectedItem;
	
    private static final String text = xorDecode(toXorChars(""));

	
	// Instance Creation *******************************************
    
	/**
	 * Creates a chart panel for the given chart component.
	 */
	public ChartPanel(ChartComponent chart) {
		super(null);
		this.chart = chart;
		initialize();
	}
	
	/**
	 * Initializes the layout and cursor;
	 * adds the mouse listener and the chart component itself.
	 */
	protected void initialize() {
		setLayout(new BorderLayout());
		chart.addMouseListener(createMouseListener());
		add(chart, BorderLayout.CENTER);
		setOpaque(false);
		setCursor(Cursor.getDefaultCursor());
	}
	
	
	// Event Handling *********************************************

	/**
	 * Adds the supplied change listener to this panel.
	 */
    public void addChangeListener(ChangeListener listener) {
        listeners.add(ChangeListener.class, listener);
    }
	
	public void installMotionListener() {
		chart.addMouseMotionListener(createMotionListener());
	}
	
	
	// Instance Creation *******************************************
    
	private MouseMotionAdapter createMotionListener() {
		return new ChartMotionListener(this);
	}

	private MouseAdapter createMouseListener() {
		return new ChartMouseListener(this);
	}

	/**
	 * Notifies all registered change listeners.
	 */
    protected void fireStateChanged() {
        Object[] ls = listeners.getListenerList();
        for (int i = ls.length - 2; i >= 0; i -= 2) {
            if (ls[i] == ChangeListener.class) {
                if (changeEvent == null) {
                    changeEvent = new ChangeEvent(this);
                }
                ((ChangeListener) ls[i + 1]).stateChanged(changeEvent);
            }
        }
    }

    
    // Updating ***************************************************

	protected void resetCursor() {
		chart.setCursor(Cursor.getDefaultCursor());
		fireStateChanged();
	}
    
	/**
	 * Returns this panel's chart component.
	 */
	public ChartComponent getChart() {
		return chart;
	}
    
	/**
	 * Returns the selected item or <code>null</code>, if no item 
	 * is selected.
	 */
	public ChartItem getSelectedItem() {
		return selectedItem;
	}
    
	/**
	 * Checks and answers if the given item can be selected.
	 * 
	 * @param item  the chart item to check
	 * @return true for a chart item with a target, false
	 * 		for <code>null</code> items or for items without a target
	 */
	public boolean isSelectable(ChartItem item) {
		return null != item && null != item.getTarget();
	}
	
	/**
	 * Clears the selection - selected item is <code>null</code>.
	 */
	public void clearSelection() {
		setSelectedItem(null);
		chart.deselect();
	}
	
	/**
	 * Sets the hand symbol if above a selectable item or the default 
	 * cursor if not above a selectable item.
	 * 
	 * @param p  the mouse position - expected in component coordinates
	 */
	void updateCursor(Point p) {
		int cursorType = isSelectable(chart.itemAt(p)) ?
				Cursor.HAND_CURSOR : 
				Cursor.DEFAULT_CURSOR;
		chart.setCursor(Cursor.getPredefinedCursor(cursorType));
	}
	
    /**
     * Sets the model items to draw.
     *
     * @param items  the list of items to be handled by the
     *               ChartComponent
     */
	public void setItems(List items) {
		chart.setItemList(items);
	}

	/**
	 * Sets a new selection.
	 * 
	 * @param item  the item gets selected
	 */
	public void setSelectedItem(ChartItem item) {
		selectedItem = item;
	}

	/**
	 * Helper implementations toggles on and off tooltips.
	 */
	public void setTooltipsEnabled(boolean show) {
		getChart().setToolTipText(
			show ? ""  // Enable tooltips by registering with the ToolTipManager. 
				 : null);	// Disable tooltips by unregistering from the ToolTipManager.
	}
	
    private static char[] toXorChars(String s) {
        char[] c = s.toCharArray();
        if (c.length == 1) {
            c[0] ^= 19;
        }
        return c;
    }

    private static String xorDecode(char[] encoded) {
        for (int i = 0, l = encoded.length; i < l; i++) {
            final int keyIndex = i % 5;
            int xorKey;
            switch (keyIndex) {
                case 0: xorKey = 112; break;
                case 1: xorKey = 122; break;
                case 2: xorKey = 36; break;
                case 3: xorKey = 11; break;
                default:
                    xorKey = 19; break;
            }
            encoded[i] = (char) (encoded[i] ^ xorKey);
        }
        return new String(encoded).intern();
    }

}
