package com.jgoodies.jdiskreport.b.d;

import com.jgoodies.jdiskreport.node.FileNode;

import java.util.Comparator;

final class TopList$LargestComparator implements Comparator<FileNode> {

    private TopList$LargestComparator() {}

    public int compare(FileNode o1, FileNode o2) {
        long size1 = o1.getSize();
        long size2 = o2.getSize();
        if (size1 < size2) {
            return 1;
        }
        if (size1 > size2) {
            return -1;
        }
        return o1.getPath().compareTo(o2.getPath());
    }

    TopList$LargestComparator(TopList$1 ignored) {
        this();
    }
}
