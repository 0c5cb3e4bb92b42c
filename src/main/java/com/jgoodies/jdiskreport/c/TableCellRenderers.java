/*
 * Supplies ready-made cell renderers for the application's JTables, each held in a package-visible
 * static field. Every renderer extends DefaultRenderer, which always reports the cell as unfocused
 * and applies one shared border. Subclasses override setValue, which DefaultTableCellRenderer
 * calls while preparing each cell, to turn a node, timestamp, size, count or percentage into text
 * and sometimes an icon. The numeric renderers right-align in their constructors, and every
 * overridden setValue shows empty text for a null value.
 */
package com.jgoodies.jdiskreport.c;

import com.jgoodies.c.b.a;
import com.jgoodies.jdiskreport.b.e.Formats;
import com.jgoodies.jdiskreport.node.DirectoryNode;
import com.jgoodies.jdiskreport.node.TreeNode;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Holds usful defaults and custom TableCellRenderer implementations for
 * the jdiskreport application.
 */
final class TableCellRenderers {


    /**
     * Each field is a single instance shared by every table and column that uses it, so any
     * property set on one of them shows up everywhere it is installed.
     */
    static final TableCellRenderer defaultRenderer = new DefaultRenderer();
    static final TableCellRenderer rightAlignedRenderer = new RightAlignedDefaultRenderer();
    static final TableCellRenderer nodeRenderer = new NodeRenderer();
    static final TableCellRenderer directoryPathRenderer = new DirectoryPathRenderer();
    static final TableCellRenderer dateTimeRenderer = new DateTimeRenderer();
    static final TableCellRenderer numberRenderer = new NumberRenderer();
    static final TableCellRenderer sizeRenderer = new SizeRenderer();
    static final TableCellRenderer countRenderer = new CountRenderer();
    static final TableCellRenderer percentRenderer = new PercentRenderer();


    // Renders cells with a shared border and never paints the focus state
    private static class DefaultRenderer extends DefaultTableCellRenderer {

        /**
         * Built once when the class loads and reused by every instance and every cell, so no
         * border is allocated per paint.
         */
        private static final Border border =
                a.a(decodeXor(toXorChars("")));


        @Override
        public Component getTableCellRendererComponent(
                JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
				int column) {
            // Passing false for hasFocus keeps the focused cell looking like its neighbours,
            // whatever the table reports.
            JLabel component =
                (JLabel) super.getTableCellRendererComponent(
                    table,
                    value,
                    isSelected,
                    false,
                    row,
                    column);
            // Set after the super call, which installs its own border, so this shared border
            // replaces it on every cell.
            component.setBorder(border);
            return component;
        }

    	/**
    	 * Converts the string to a char array; only a one-character input has its character XORed
    	 * with a fixed mask, longer input passes through for decodeXor.
    	 */
    	private static char[] toXorChars(String xorTxt){
			char ach[] = xorTxt.toCharArray();
			if(ach.length == 1)
				ach[0] ^= 0x5f;
			return ach;
		}
		
		/**
		 * Rewrites the array in place, XORing each char with one of five keys picked by index
		 * modulo 5, so index 7 uses the case 2 key. The interned result lets equal strings share
		 * one instance.
		 */
		private static String decodeXor(char ach[]){
			char ac[] = ach;
			int i = 0;
			for(int j = ac.length; i < j; i++){
				char c = ac[i];
				byte byte0;
				switch(i % 5){
				case 0:
					byte0 = 24;
					break;

				case 1:
					byte0 = 50;
					break;

				case 2:
					byte0 = 10;
					break;

				case 3:
					byte0 = 111;
					break;

				default:
					byte0 = 95;
					break;
				}
				ac[i] = (char)(c ^ byte0);
			}

			return (new String(ac)).intern();
		}

    }


    /**
     * Only the alignment changes; text still comes from the inherited setValue.
     */
    private static final class RightAlignedDefaultRenderer extends DefaultRenderer {

        public RightAlignedDefaultRenderer() {
            setHorizontalAlignment(SwingConstants.RIGHT);
        }
    }


    private static final class NodeRenderer extends DefaultRenderer {

        @Override
        public void setValue(Object value) {
            // Throws ClassCastException for any non-null value that is not a TreeNode; null clears
            // both icon and text.
            TreeNode treeNode = (TreeNode) value;
            setIcon(treeNode == null ? null : treeNode.getIcon(false));
            setText(treeNode == null ? "" : treeNode.getName());
        }

    }


    private static final class DirectoryPathRenderer extends DefaultRenderer {

        @Override
        public void setValue(Object value) {
            // Same as NodeRenderer, but shows the directory's file path instead of its name.
            DirectoryNode directoryNode = (DirectoryNode) value;
            setIcon(directoryNode == null ? null : directoryNode.getIcon(false));
            setText(directoryNode == null ? "" : directoryNode.getFilePath());
        }

    }


    private static final class DateTimeRenderer extends DefaultRenderer {

        @Override
        public void setValue(Object value) {
            // The value must be a Long, which is handed to the shared date-time format.
            setText(value == null ? "" : Formats.formatDateTime((Long) value));
        }
    }


    private static final class NumberRenderer extends DefaultRenderer {

        /**
         * Keeps the default text conversion and only right-aligns it.
         */
        public NumberRenderer() {
            setHorizontalAlignment(SwingConstants.RIGHT);
        }
    }


    private static final class SizeRenderer extends DefaultRenderer {

        public SizeRenderer() {
            setHorizontalAlignment(SwingConstants.RIGHT);
        }

        @Override
        public void setValue(Object value) {
            // The value must be a Long; a null value shows an empty cell.
            setText(value == null ? "" : Formats.formatSizeCounted((Long) value));
        }

    }


    private static final class CountRenderer extends DefaultRenderer {

        public CountRenderer() {
            setHorizontalAlignment(SwingConstants.RIGHT);
        }

        @Override
        public void setValue(Object value) {
            // The value must be a Long; it is formatted as a count, not a size.
            setText(value == null ? "" : Formats.formatCountValue((Long) value));
        }
    }


    private static final class PercentRenderer extends DefaultRenderer {

        public PercentRenderer() {
            setHorizontalAlignment(SwingConstants.RIGHT);
        }

        @Override
        public void setValue(Object value) {
            // The value must be a Float; unboxing it first passes a primitive to the formatter.
            setText(value == null ? "" : Formats.formatPercent(((Float) value).floatValue()));
        }
    }


}
