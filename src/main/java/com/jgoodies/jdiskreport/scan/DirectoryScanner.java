package com.jgoodies.jdiskreport.scan;

import com.jgoodies.e.a.d.a_2;
import com.jgoodies.f.j.l;
import com.jgoodies.jdiskreport.model.DiskEntry;
import com.jgoodies.jdiskreport.tree.DiskRootNode;
import com.jgoodies.jdiskreport.tree.DiskScanner;
import com.jgoodies.jdiskreport.tree.FileNode;
import com.jgoodies.jdiskreport.tree.FileStatistics;

import java.io.File;

/**
 * Measures a directory tree.<br>
 * <br>
 * <code>DirectoryScanner</code> allows you to specify a maximum
 * depth: up to which level of directories nodes with their own
 * statistics will be created; files below that depth are added to the
 * statistics of the nearest node above.
 */
public final class DirectoryScanner extends a_2 {

	private int maxDepth;
	private String[] excludedPrefixes;
	private boolean hasExclusions;
	private long fileCount;
	private long dirCount;
	private long nodeCount;


	private static final boolean canonicalize = !l.f;



	// Public Entry Point *****************************************************


	/**
	 * Scans the directory specified by <code>dirToScan</code> down to
	 * <code>maxDepth</code>, skipping paths that start with one of the
	 * <code>exclusions</code>, and answers the root node that contains
	 * the scan results.
	 * 
	 * @return the root node, or null if the scan failed or was canceled
	 */
	public DiskRootNode scanDirectory(
			File dirToScan,
			int maxDepth,
			String[] exclusions
	) {
		this.maxDepth = maxDepth;
		this.excludedPrefixes = exclusions;
		this.hasExclusions = exclusions.length > 0;
		e();
		b_2.a();
		b_2.b(STRINGS[3], true);
		b_2.a("", true);
		int totalDirCount = countDirectories(0, dirToScan);
		if (-1 == totalDirCount)
			return null;
		int countingProgressWeight = 1 + 15 * totalDirCount / 85;   // estim.
		b_2.a(0, countingProgressWeight + totalDirCount);
		b_2.a(countingProgressWeight, true);
		DiskRootNode result = (DiskRootNode) buildTree(0, new DiskEntry(dirToScan.getPath()), null, null);
		b_2.b();
		return result;
	}
	
	
	/**
	 * Resets the directory and file counters.
	 */
	@Override
	protected void e() {
		super.e();
		dirCount = 0;
		fileCount = 0;
	}
	
	
	/**
	 * Counts the directories up to and including the specified depth.
	 */
	private int countDirectories(int depth, File dir) {
		d();
		if (d_2)
			return -1;
		String[] names = dir.list();
		if (null == names)
			return -1;
		int total = names.length;
		if (0 == depth)
			b_2.a(0, 100 * total / 15);   // estimate

		int subDirCount = 0;
		for (int i = 0; i < total; i++) {
			String name = names[i];
			File entry = new File(dir, name);
			if (entry.isDirectory() && !DiskScanner.isLink(entry)
					&& !isExcludedFile(entry)) {
				subDirCount++;
				if (depth < 2) {   // maxLevel=2
					int newSubDirCount = countDirectories(depth + 1, entry);
					if (newSubDirCount > 0)
						subDirCount += newSubDirCount;
				}
			}
			if (0 == depth)
				f();
		}
		return subDirCount;
	}
	

	
	
	/**
	 * Builds and answers a tree that contains file nodes for directories
	 * and collects file information in statistics.<br>
	 * Below the maximum depth no new statistics are created; files are
	 * added to <code>parentStats</code> instead.
	 * 
	 * @param depth        the current depth, 0 for the scanned directory
	 * @param current      the directory to scan
	 * @param parent       the parent node, or null for the root
	 * @param parentStats  the statistics of the nearest node above
	 * @return the node for <code>current</code>, or null on failure or cancel
	 */
	private FileNode buildTree(
			int depth,
			DiskEntry current,
			FileNode parent,
			FileStatistics parentStats
	) {
		d();
		if (d_2)
			return null;
		updateProgress(current.toString());
		String[] names = current.list();
		if (null == names) {
			addError(STRINGS[2] + current);
			return null;
		}

		FileNode node = null == parent ? new DiskRootNode(current) : new FileNode(current, parent);
		FileStatistics stats = parentStats;
		if (depth < maxDepth) {
			stats = new FileStatistics();
			stats.resetStats();
			node.setStatistics(stats);
		}

		int totalCount = names.length;
		int filesInDir = 0;
		long lengthOfFiles = 0L;
		for (int i = 0; i < totalCount && !d_2; i++) {
			String name = names[i];
			DiskEntry entry = new DiskEntry(current, name);
			boolean isSoftLink;
			boolean excluded;
			if (canonicalize) {
				String path = DiskScanner.canonicalPathOf(entry);
				isSoftLink = DiskScanner.isSoftLink(entry, path);
				excluded = isExcludedPath(path);
			} else {
				isSoftLink = false;
				excluded = hasExclusions && isExcludedFile(entry);
			}
			if (excluded) {
				// Skip this entry
			} else {
				if (!isSoftLink && entry.isDirectory()) {
					stats.incrementItemCount();
					dirCount++;
					FileNode childNode = buildTree(depth + 1, entry, node, stats);
					if (childNode != null) {
						node.addChild(childNode);
						nodeCount++;
					}
					if (depth < 3)
						f();
				} else {
					long length = isSoftLink
							? DiskScanner.linkLength(entry)
							: entry.length();
					long lastModified = entry.lastModified();
					lengthOfFiles += length;
					stats.addFile(entry, length, lastModified);
					filesInDir++;
					fileCount++;
					if (filesInDir % 100 == 99)
						updateProgress(current.toString());
				}
			}
		}
		current.setLength(lengthOfFiles);
		current.setFileCount(filesInDir);
		node.completeChildren();
		if (stats != parentStats) {
			if (parentStats != null)
				parentStats.copyFrom(stats);
			stats.sortAll();
		}
		return d_2 ? null : node;
	}
	


	private boolean isExcludedFile(File file) {
		return isExcludedPath(DiskScanner.canonicalPathOf(file));
	}


	private boolean isExcludedPath(String path) {
		for (String excludedPrefix : excludedPrefixes) {
			if (!excludedPrefix.isEmpty() && path.startsWith(excludedPrefix))
				return true;
		}
		return false;
	}
	
	
	private void addError(String message) {
		this.c.add(message);
	}

	
	private void updateProgress(String currentPath) {
		String dirCountStr = a.format(dirCount);
		String fileCountStr = a.format(fileCount);
		String labelText = dirCountStr + STRINGS[1] + fileCountStr + STRINGS[0];
		b_2.a(currentPath, labelText);
	}


	// Constants **************************************************************

	private static final String[] STRINGS = {decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars(""))};

	private static char[] toChars(String source) {
		char[] chars = source.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x6c;
		}
		return chars;
	}

	/**
	 * Decodes an encoded string constant with a repeating XOR key.
	 */
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 43;
					break;
				case 1:
					key = 57;
					break;
				case 2:
					key = 23;
					break;
				case 3:
					key = 66;
					break;
				default:
					key = 108;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
