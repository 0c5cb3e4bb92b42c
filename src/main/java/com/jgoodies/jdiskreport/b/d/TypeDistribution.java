package com.jgoodies.jdiskreport.b.d;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.jdiskreport.node.FileNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Collects the size and number of files per file type and
 * presents them as a table model, one row per file type.
 */
public final class TypeDistribution {

    private static final ResourceMap resources = Application.getResourceMap(TypeDistribution.class);
    
    /**
     * Maps each file type to its total size and count.
     */
    private Map<String, FileType> fileTypes = new HashMap<>();
    private FileType[] sortedBySize;
    private FileType[] sortedByCount;

    
    private long totalSize;
    private long totalCount;

    private TableModel tableModel;
    
    // Sorting *******************************************************
    
    private static final Comparator<FileType> sizeComparator = new SizeComparator();
    private static final Comparator<FileType> countComparator = new CountComparator();

    
    // Instance Creation *********************************************

    protected TypeDistribution() {
    }

    
    // Public TypeDistribution API *************************************

    public TableModel getTableModel() {
        if (tableModel == null) {
            tableModel = new ArrayDistributionTableModel(this, sortedBySize);
        }
        return tableModel;
    }
    
    
    long getTotalSize() {
        return totalSize;
    }

    long getTotalCount() {
        return totalCount;
    }

    String getDistributionName() {
        return getClass().getSimpleName();
    }
    
    
    // Building the Distribution *************************************
    
    /**
     * Adds a given file to the entry of its file type,
     * creating the entry if there is none yet.
     *
     * @param  node  describes the file or directory to get its file type
     */
    void addFile(final FileNode node) {
        String fileExt = node.getExtension();
        totalSize += node.getSize();
        totalCount += node.getFileCount();
        FileType fileType = fileTypes.get(fileExt);
        if (fileType == null) {
            fileType = new FileType(fileExt, node.getSize(), node.getFileCount());
            fileTypes.put(fileExt, fileType) ;
        } else {
            fileType.addFile(node.getSize());
        }
    }
    
    /**
     * Merges the file types from the given source distribution
     * into this distribution's FileType table.
     * 
     * @param source  the source distribution whose file types to merge
     */
    void mergeFrom(TypeDistribution source) {
        totalSize += source.totalSize;
        totalCount += source.totalCount;
        for (Map.Entry<String, FileType> entry : source.fileTypes.entrySet()) {
            String fileExt = entry.getKey();
            FileType sourceFileType = entry.getValue();
            FileType fileType = fileTypes.get(fileExt);
            if (fileType == null) {
                fileTypes.put(fileExt, new FileType(fileExt, sourceFileType.size, sourceFileType.count));
            } else {
                fileType.add(sourceFileType.size, sourceFileType.count);
            }
        }
    }
    

    public void sortTypes() {
        List<FileType> fileTypeList = new ArrayList<>(fileTypes.size());
        for (FileType fileType : fileTypes.values()) {
            fileTypeList.add(fileType);
        }
        
        Collections.sort(fileTypeList, sizeComparator);
        sortedBySize = fileTypeList.toArray(new FileType[fileTypeList.size()]);
        Collections.sort(fileTypeList, countComparator);
        sortedByCount = fileTypeList.toArray(new FileType[fileTypeList.size()]);
        
        // Can garbage collect now.
        fileTypes = null;
    }

    
    // Helper Class **************************************************
    
    final static class FileType {
           
        final String name;
        /** The total size of files of this file type. */
        long size;
        /** The number of files of this file type. */
        long count;
                
        
        FileType(String name, long size, long count) {
            this.name = name;
            this.size = size;
            this.count = count;
        }

        void addFile(long fileSize) {
            size += fileSize;
            count++;
        }
        
        void add(long fileSize, long fileCount) {
            size += fileSize;
            count += fileCount;
        }
        
    }

    private static final class ArrayDistributionTableModel implements TableModel {

        private static final String[] strings = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
        };

        private static final String[] columnNames = new String[] {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
        };

        private static final Class<?>[] columnClasses = new Class<?>[] {
            String.class,
            Long.class,
            Float.class,
            Long.class,
            Float.class,
        };
        

        private final TypeDistribution distribution;
        private final FileType[] fileTypes;
        
        private final String unknownLabel;

        ArrayDistributionTableModel(TypeDistribution distribution, FileType[] fileTypes) {
            if (fileTypes == null) {
                throw new NullPointerException(strings[2]);
            }
            this.distribution = distribution;
            this.fileTypes = fileTypes;
            
            unknownLabel = resources.getString(strings[3]);
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        /**
         * Looks up the column label for a key built from the
         * distribution's type name and the name of the column.
         * 
         * @param columnIndex   the index of the column to be labeled
         * @return  the column label
         */
        @Override
        public String getColumnName(int columnIndex) {
            String key     = distribution.getDistributionName() + strings[4] + columnNames[columnIndex];
            return resources.getString(key);
        }
        
        @Override
        public Class<?> getColumnClass(int columnIndex) {
                return columnClasses[columnIndex];
        }

        @Override
        public int getRowCount() {
            return fileTypes.length;
        }

        /**
         * Returns the cell's value: the file type name, its size,
         * its share of the total size, its count, or its share of the total count.
         */
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0 : {
                    String fileExt = fileTypes[rowIndex].name;
                    return (fileExt == null) ? unknownLabel : fileExt;
                }
                case 1 : 
                    return fileTypes[rowIndex].size;
                case 2 : {
                    float size = fileTypes[rowIndex].size;
                    long totalSize = distribution.getTotalSize();
                    return (totalSize == 0)
                           ? 1.0f
                           : size / totalSize;
                }
                case 3 : 
                    return fileTypes[rowIndex].count;
                case 4 : {
                    float count = fileTypes[rowIndex].count;
                    long totalCount = distribution.getTotalCount();
                    return (totalCount == 0)
                           ? 1.0f
                           : count / totalCount;
                }
            }
            throw new IllegalStateException(strings[0] + columnIndex);
        }

        @Override
        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            throw new UnsupportedOperationException(strings[1]);
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return false;
        }

        @Override
        public void addTableModelListener(TableModelListener l) {
            // NO-OP
        }

        @Override
        public void removeTableModelListener(TableModelListener l) {
            // NO-OP
        }

        // Flips the only character of strings shorter than two characters.
        private static char[] decodeChars(String s) {
            char[] chars = s.toCharArray();
            if (chars.length == 1) {
                chars[0] ^= 0x52;
            }
            return chars;
        }

        // Applies a repeating five-value XOR key to every character.
        private static String decodeString(char[] chars) {
            int i = 0;
            for (int len = chars.length; i < len; i++) {
                char c = chars[i];
                switch (i % 5) {
                    case 0:
                        c ^= 34;
                        break;

                    case 1:
                        c ^= 81;
                        break;

                    case 2:
                        c ^= 69;
                        break;

                    case 3:
                        c ^= 84;
                        break;

                    default:
                        c ^= 82;
                        break;
                }
                chars[i] = c;
            }

            return new String(chars).intern();
        }
        
    }
    
    private static final class SizeComparator implements Comparator<FileType> {

        @Override
        public int compare(FileType leftFileType, FileType rightFileType) {
            long leftSize = leftFileType.size;
            long rightSize = rightFileType.size;
            return leftSize < rightSize ? 1
                   : leftSize > rightSize ? -1
                   : 0;
        }
    }
    
    
    private static final class CountComparator implements Comparator<FileType> {

        @Override
        public int compare(FileType leftFileType, FileType rightFileType) {
            long leftCount = leftFileType.count;
            long rightCount = rightFileType.count;
            return leftCount < rightCount ? 1
                   : leftCount > rightCount ? -1
                   : 0;
        }
    }
    
    
    // Helper Code ***************************************************

    /**
     * Renders the table of file types to a String.
     * 
     * @return a text formatted table of file types
     */
    @Override
    public String toString() {
        TableModel model = getTableModel();
        StringBuilder buffer = new StringBuilder();
        buffer.append(getClass().getName());
        for (int iRow=0; iRow < model.getRowCount(); iRow++) {
            buffer.append("\n");
            buffer.append(model.getValueAt(iRow, 0));
            buffer.append(strings[1]);
            buffer.append(model.getValueAt(iRow, 1));
            buffer.append(strings[0]);
            buffer.append(model.getValueAt(iRow, 3));
        }
        buffer.append(strings[2] + getTotalSize());
        buffer.append(strings[0] + getTotalCount());
        return buffer.toString();
    }
    
    public static boolean debug = false;

    // Flips the only character of strings shorter than two characters.
    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x24;
        }
        return chars;
    }

    // Applies a repeating five-value XOR key to every character.
    private static String decodeString(char[] sss) {
        int i = 0;
        for (int len = sss.length; i < len; i++) {
            char c = sss[i];
            switch (i % 5) {
                case 0:
                    c ^= 39;
                    break;

                case 1:
                    c ^= 58;
                    break;

                case 2:
                    c ^= 122;
                    break;

                case 3:
                    c ^= 45;
                    break;

                default:
                    c ^= 36;
                    break;
            }
            sss[i] = c;
        }

        return new String(sss).intern();
    }

    private static final String strings[] = {
        /* 0 */ decodeString(decodeChars("")),
        /* 1 */ decodeString(decodeChars("")),
        /* 2 */ decodeString(decodeChars(""))
    };
    
}
