package com.jgoodies.chart;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;

/**
 * A chart component that paints its items as pie slices.
 * Each item's name and optional value are laid out as labels; the item's
 * value is used to compute the slice size - see <code>ChartItem#getValue()</code>.
 * Optionally, a label with the total value is painted in the center.<p>
 *
 * The <code>indexAt</code> method returns the index of the slice at the
 * given point, or -1 if the point is outside the pie.
 *
 *
 * @see com.jgoodies.chart.ChartComponent
 * @see com.jgoodies.chart.ChartItem
 */
public class PieChart extends ChartComponent {
	
	/**
	 * Formats the slice percentages.
	 */
	private static final NumberFormat PERCENT_FORMAT = createPercentFormat();
	
	private boolean    labelsVisible = true;
	
	/**
	 * Holds the total of all values.
	 */
	private long total;
	
	/**
	 * Holds each percent as label string.
	 */
	private String[]      percentTexts;
	
	/**
	 * Holds each slice's start angle by index.
	 */
	private int[]         startAngles;

	/**
	 * Holds labels layout.
	 */
	private LabelLayout layout;
	
    private static final String[] strings = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
	
	/**
	 * Holds the pie chart's area's horizontal center.
	 */
	private int centerX;

	/**
	 * Holds the pie chart's area's vertical center.
	 */
	private int centerY;
	
	/**
	 * Holds the pie's radius.
	 */
	private int radius;
	
	
	// Rendering *************************************************************

	@Override
	public int indexAt(Point p) {
		if (items == null) return -1;
		updateModelIfNeeded();
		int angle = angleAt(p);
		if (angle == -1) return -1;
		for (int i = 1; i < items.length; i++) {
			if (angle < startAngles[i]) return i - 1;
		}
		return items.length - 1;
	}

	public boolean getLabelsVisible() {
		return labelsVisible;
	}
	
	/**
	 * Returns a tooltip with the name, value and percentage of the item
	 * under the mouse; otherwise <tt>null</tt> (no tip).
	 */
	@Override
	public String getToolTipText(MouseEvent e) {
		PieChart chart = (PieChart) e.getSource();
		Point point = e.getPoint();
		ChartItem item = chart.itemAt(point);
		if (null == item) return null;
		return 
	        strings[1] +
	        item.getName() +
			strings[3] +
			formatValue(item.getValue()) +
			strings[2] +
			percentTexts[chart.indexAt(point)] +
	        strings[0];
	}
	
	
	// Initialization *******************************************************
	
	/**
	 * Creates and returns a percent number format.
	 */
	private static NumberFormat createPercentFormat() {
		NumberFormat format = NumberFormat.getPercentInstance();
		format.setMaximumFractionDigits(1);
		format.setMinimumFractionDigits(1);
		format.setMinimumIntegerDigits(1);
		return format;
	}
	
	
	// Rendering Helper ***********************************************
	
	/**
	 * Overridden to update the center and the radius.
	 */
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		centerX = width / 2;
		centerY = height / 2;
		radius = 
	        50 +
			Math.max(
				0,
				Math.min(
					Math.round(0.94f * (width / 2 - 80 - 50)),
					Math.round(0.94f * (height / 2 - 40 - 50))));
	}
	
	/**
	 * Computes and returns the angle in degrees in the range [0, 360)
	 * for the given point, or -1 if the point is outside the pie.
	 */
	private int angleAt(Point p) {
		double x = p.x - centerX;
		double y = centerY - p.y; // Invert the y axis to point upwards
		if (Math.sqrt(x * x + y * y) > radius) return -1;
		double rads = Math.atan2(x, y);
		return ((int) Math.round(rads * (180 / Math.PI)) + 360) % 360;
	}
	
	/**
	 * Paints this chart.
	 * Fills the pie shadow and border, each slice, the optional center
	 * label, and the percent/value labels.
	 *
	 * @param g  the graphics for drawing  
	 */
	@Override
	protected void paintChart(Graphics2D g) {
		layout.prepare(g.getFontMetrics(), getWidth(), getHeight(), radius);
		
		Object aaOn  = RenderingHints.VALUE_ANTIALIAS_ON;
		Object aaOld = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		if (aaOn != aaOld) {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aaOn);
		} else {
			aaOld = null; // unchanged
		}
		
		int x = centerX - radius;
		int y = centerY - radius;
		int diameter = 2 * radius - 1;
		if (!shadowDisabled)
			drawShadow(g, x, y, diameter);
		for (int i = 0; i < items.length; i++) {
			int angle0 = startAngles[i];
			int angle1    = i < items.length - 1 ? startAngles[i + 1] : 360;
			g.setColor(items[i].getColor());
			drawSliceArc(g, angle0, angle1 - angle0);
		    g.setColor(Color.GRAY);
			if (items.length > 1) drawSeparator(g, angle0);
		}
		g.drawOval(x, y, diameter, diameter);
		if (aaOld != null) {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aaOld);
		}
		if (getLabelsVisible())
			drawCenterLabel(g);
		layout.paintLabels(this, g);
	}

	private void drawSliceArc(Graphics2D g, int angle0, int extent) {
		g.fillArc(
				centerX - radius,
				centerY - radius,
				2 * radius - 1,
				2 * radius - 1,
				-angle0 + 90,
				-extent);
	}
	
	private void drawSeparator(Graphics2D g, int angle) {
		double rads = Math.toRadians(angle);
		int x2 = 
	    	centerX + (int) ((radius - 0.5f) * (float) Math.sin(rads));
		int y2 = 
	    	centerY - (int) ((radius - 0.5f) * (float) Math.cos(rads));
		g.drawLine(centerX - 1, centerY - 1, x2 - 1, y2 - 1);
	}
	
	/**
	 * Paints the pie's shadow, filling two ovals of the same size
	 * with the two shadow colours.
	 * The first oval is offset by two pixels,
	 * the second oval by one pixel.
	 *
	 * @param g  the graphics to draw in
	 * @param x  the oval's left corner
	 * @param y  the oval's upper corner
	 * @param diameter  the oval's width and height
	 */
	protected void drawShadow(Graphics2D g, int x, int y, int diameter) {
		g.setColor(outerShadowColor);
		g.fillOval(x + 2, y + 2, diameter, diameter);
		g.setColor(innerShadowColor);
		g.fillOval(x + 1, y + 1, diameter, diameter);
	}
	
	/**
	 * Paints a label with the total value in the center.
	 */
	private void drawCenterLabel(Graphics2D g) {
		FontMetrics fm = g.getFontMetrics();
		String sTotal  = strings[4];
		String sValue = formatValue(total);
		int width1 = fm.stringWidth(sTotal);
		int width2 = fm.stringWidth(sValue);
		int width3 = fm.stringWidth(strings[5]);
		int heightText = fm.getHeight();
        int paddingX = 6;
        int paddingY  = 2;
		int width = 
	    	paddingX * 2 + 
	    	Math.max(width3, Math.max(width1, width2));
		int height = 
	    	2 * paddingY + 
			2 * heightText;
		
		if (width > radius) 
	        return;                // too narrow
		
        int boxX = centerX - width / 2; 
		int boxY = centerY - height / 2;
		// Background
		g.setColor(Color.WHITE);
		g.fillRect(boxX, boxY, width, height);
		// Frame
		g.setColor(Color.DARK_GRAY);
		g.drawRect(boxX, boxY, width, height);
		// Both titles, centered in x direction 
		g.setColor(Color.BLACK);
		ChartText.drawString(this, g, 
	    	sTotal, centerX - width1 / 2, centerY - paddingY);
		ChartText.drawString(this, g, 
	    	sValue, centerX - width2 / 2, centerY + heightText - paddingY);
	}

	
	// Model Handling **********************************************************
	
	/**
	 * Overridden to compute the total and the labels.
	 */
	@Override
	protected void updateModel() {
		super.updateModel();
		total = 0;
		for (ChartItem item : items) {
			total += item.getValue();
		}
		buildLabels();
	}
	
	/**
	 * Computes and stores the percentage of each slice,
	 * and prepares the label layout.
	 */
	private void buildLabels() {
		percentTexts      = new String[items.length];
		startAngles = new int[items.length];
		layout      = new LabelLayout();
		int angle0   = 0;
		for (int i = 0; i < items.length; i++) {
			long   value = items[i].getValue();
			float percent =
		    	(total < 1e-7) ?
				1.0f / items.length : 
		    	(float) value / total;
			percentTexts[i] = PERCENT_FORMAT.format(percent);
			int angle1 = angle0 + Math.round(360f * percent);
			startAngles[i] = angle0; // Cache start angle for angleAt
			
			String valueLabel = isShowingValues() ? formatValue(value) : null;
			layout.addLabel(
				items[i].getName(),
				valueLabel, 
		    	angle0, 
		    	angle1);
			angle0 = angle1;
		}
	}
	
    private static char[] toXorChars(String s) {
        char[] c = s.toCharArray();
        if (c.length == 1) {
            c[0] ^= '5';
        }
        return c;
    }

    private static String xorDecode(char[] encoded) {
        for (int i = 0, l = encoded.length; i < l; i++) {
            final int keyIndex = i % 5;
            int xorKey;
            switch (keyIndex) {
                case 0: xorKey = 127; break;
                case 1: xorKey = 47; break;
                case 2: xorKey = 110; break;
                case 3: xorKey = 107; break;
                default:
                    xorKey = 53; break;
            }
            encoded[i] = (char) (encoded[i] ^ xorKey);
        }
        return new String(encoded).intern();
    }

}
