package com.jgoodies.jdiskreport.b.d;

import com.jgoodies.jdiskreport.node.FileNode;

import java.util.Comparator;

final class TopList$NewestComparator implements Comparator<FileNode> {

    private TopList$NewestComparator() {}

    public int compare(FileNode o1, FileNode o2) {
        long time1 = o1.getDate();
        long time2 = o2.getDate();
        if (time1 < time2) {
            return 1;
        }
        if (time1 > time2) {
            return -1;
        }
        return o1.getPath().compareTo(o2.getPath());
    }

    TopList$NewestComparator(TopList$1 ignored) {
        this();
    }
}
