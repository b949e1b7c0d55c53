/*
 * Binary hash tree kept as an implicit heap of byte rows and driven in two directions. setLeaves
 * and setLeavesAndCompute copy leaves in and hash children into parents bottom-up through
 * computeNode. setRoot and populateAndCompute expand known nodes into child seeds top-down through
 * computeParents and hashNode. computeNodeIndices and getProofNodes choose which node indices
 * cover, or authenticate, a set of revealed leaf positions. getSeeds, revealSeeds, populateSeeds
 * and populateAndCompute move those nodes' bytes to and from flat buffers in that index order, and
 * the computed flags track which rows hold values.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.logging.Logger;

public class MerkleTree {
    public static final int HASH_SIZE = 32;
    public static final Logger LOGGER = Logger.getLogger(MerkleTree.class.getName());
    /**
     * Supplies the digest plus the seedSize and digestSize lengths; its digest is one shared
     * object, so hashing calls on a tree must not overlap.
     */
    public Header hash;
    public int depth;
    public int nodeCount;
    public int leafCount;
    public int leafSize;
    /**
     * Heap order: the children of i are 2i+1 and 2i+2, and the leaves fill the last leafCount
     * slots.
     */
    public byte[][] nodes;
    /**
     * Set once a row holds a value; computeNode and computeParents skip rows already marked.
     */
    public boolean[] computed;
    /**
     * False for slots with no leaf beneath them, which exists() then treats as absent.
     */
    public boolean[] present;

    public MerkleTree(Header header, int numLeaves, int leafSize) {
        this.hash = header;
        int log2Leaves = IntegerMath.ceilLog2(numLeaves);
        this.depth = log2Leaves + 1;
        // This equals 2^log2Leaves - 1 upper slots plus one row of leaves: if ceilLog2(5) is 3,
        // depth is 4 and nodeCount is 15 - 3 = 12, with leaves at 7 to 11.
        this.nodeCount = ((1 << this.depth) - 1) - ((1 << log2Leaves) - numLeaves);
        this.leafCount = numLeaves;
        this.leafSize = leafSize;
        this.nodes = (byte[][]) Array.newInstance(byte.class, this.nodeCount, leafSize);
        for (int node = 0; node < this.nodeCount; node++) {
            this.nodes[node] = new byte[leafSize];
        }
        this.computed = new boolean[this.nodeCount];
        this.present = new boolean[this.nodeCount];
        ArrayUtils.fill(this.present, this.nodeCount - this.leafCount, this.nodeCount, true);
        // Runs from high to low index so both children are settled before their parent is tested;
        // with 5 leaves, slot 6 (children 13 and 14) stays absent and slot 5 is present through
        // leaf 11.
        for (int node = this.nodeCount - this.leafCount; node > 0; node--) {
            int doubled = node * 2;
            if (exists(doubled + 1) || exists(doubled + 2)) {
                this.present[node] = true;
            }
        }
        // The loop stops at 1, so the root is set here.
        this.present[0] = true;
    }

    // Marks the subtrees whose leaves are all revealed and returns the roots of those subtrees.
    public final int[] computeNodeIndices(int[] leaves, int count, int[] outCount) {
        int offset = this.nodeCount - this.leafCount;
        boolean[] covered = new boolean[this.nodeCount];
        for (int i = 0; i < count; i++) {
            covered[leaves[i] + offset] = true;
        }
        // Deepest parent first, so children are marked before their parent; the root is never
        // marked here.
        int node = getParent(this.nodeCount - 1);
        while (node > 0) {
            if (exists(node)) {
                int left = (node * 2) + 1;
                // A node with only a left child is covered by that child alone.
                if (exists(left + 1)) {
                    if (covered[left] && covered[left + 1]) {
                        covered[node] = true;
                    }
                } else if (covered[left]) {
                    covered[node] = true;
                }
            }
            node--;
        }
        int[] result = new int[this.leafCount];
        int resultCount = 0;
        for (int i = 0; i < count; i++) {
            int current = leaves[i] + offset;
            // Climbs to the highest covered node below the root and records it once. With 4 leaves
            // (nodes 3 to 6), revealing positions 0 and 1 covers 3, 4 and 1, giving [1] with count
            // 1.
            while (true) {
                if (covered[getParent(current)]) {
                    current = getParent(current);
                    if (current == 0) {
                        break;
                    }
                } else {
                    if (!contains(result, resultCount, current)) {
                        result[resultCount] = current;
                        resultCount++;
                    }
                    break;
                }
            }
        }
        // Entries past the count in the returned array stay zero.
        outCount[0] = resultCount;
        return result;
    }

    public int populateSeeds(int[] leaves, int count, byte[] seeds, int seedsLength) {
        int[] seedCount = {0};
        int[] nodeIndices = computeNodeIndices(leaves, count, seedCount);
        for (int i = 0; i < seedCount[0]; i++) {
            // Returns -1 on a short or overlong buffer, with earlier nodes already filled; with
            // two nodes and leafSize 32, length 64 gives 0, while 48 or 96 give -1.
            seedsLength -= this.leafSize;
            if (seedsLength < 0) {
                return -1;
            }
            System.arraycopy(seeds, this.leafSize * i, this.nodes[nodeIndices[i]], 0, this.leafSize);
            this.computed[nodeIndices[i]] = true;
        }
        return seedsLength != 0 ? -1 : 0;
    }

    public final boolean exists(int node) {
        if (node >= this.nodeCount) {
            return false;
        }
        return this.present[node];
    }

    public final boolean isLeaf(int node) {
        // Depends only on the index range, not on presence.
        return (node * 2) + 1 >= this.nodeCount;
    }

    public final boolean isLeftChild(int node) {
        // The root 0 counts as a right child here.
        return node % 2 == 1;
    }

    public final int getSibling(int node) {
        if (!isLeftChild(node)) {
            return node - 1;
        }
        int sibling = node + 1;
        if (sibling < this.nodeCount) {
            return sibling;
        }
        // A left child with no right slot gets 0 after a log message.
        LOGGER.fine("getSibling: request for node with not sibling");
        return 0;
    }

    public final int getParent(int node) {
        // For example, 5 and 6 both map to 2.
        return ((isLeftChild(node) ? node - 1 : node - 2) / 2) - 0;
    }

    public final boolean hasPair(int node) {
        if (node >= this.nodeCount || !exists(node)) {
            return false;
        }
        // True for any present right child, and for a present left child only if its right sibling
        // is present.
        return !isLeftChild(node) || exists(node + 1);
    }

    public int getProofSize(int[] leaves, int count) {
        int[] proofCount = {0};
        getProofNodes(leaves, count, proofCount);
        // Matches the byte count revealSeeds writes.
        return proofCount[0] * this.hash.seedSize;
    }

    public boolean hasLeftChild(MerkleTree merkleTree, int node) {
        // Checks only that slot 2i+1 is in range.
        return (node * 2) + 1 < this.nodeCount;
    }

    public final boolean hasRightChild(int node) {
        // Requires slot 2i+2 to be in range and node itself to be present.
        return (node * 2) + 2 < this.nodeCount && exists(node);
    }

    // Collects the siblings along each revealed leaf's path that are needed to rebuild the tree.
    public final int[] getProofNodes(int[] leaves, int count, int[] outCount) {
        // paths[0] holds the leaf node indices; each higher row holds their ancestors, stopping
        // before the root.
        int pathLength = (this.depth - 1) - 0;
        int[][] paths = (int[][]) Array.newInstance((Class<?>) Integer.TYPE, pathLength, count);
        for (int i = 0; i < count; i++) {
            paths[0][i] = leaves[i] + (this.nodeCount - this.leafCount);
            int level = 1;
            for (int parent = getParent(paths[0][i]); parent != 0; parent = getParent(parent)) {
                paths[level][i] = parent;
                level++;
            }
        }
        int[] result = new int[this.leafCount];
        int resultCount = 0;
        for (int level = 0; level < pathLength; level++) {
            for (int i = 0; i < count; i++) {
                if (hasPair(paths[level][i])) {
                    int sibling = getSibling(paths[level][i]);
                    // A sibling that lies on another revealed path at this level is not added to
                    // the proof.
                    if (!contains(paths[level], count, sibling)) {
                        // A sibling lacking a right child is replaced by its left child until a
                        // leaf or a node with a right child is reached.
                        while (!hasRightChild(sibling) && !isLeaf(sibling)) {
                            sibling = (sibling * 2) + 1;
                        }
                        // Example with 4 leaves, revealing position 0 (node 3): level 0 adds 4 and
                        // level 1 adds 2, giving [4, 2].
                        if (!contains(result, resultCount, sibling)) {
                            result[resultCount] = sibling;
                            resultCount++;
                        }
                    }
                }
            }
        }
        outCount[0] = resultCount;
        return result;
    }

    public final void computeNode(int node, byte[] salt) {
        if (!exists(node)) {
            return;
        }
        int parent = getParent(node);
        // Builds the parent of node, only once the parent's present children all have values and
        // the parent has none.
        if (this.computed[parent] || !this.computed[(parent * 2) + 1]) {
            return;
        }
        int right = (parent * 2) + 2;
        if (exists(right) && !this.computed[right]) {
            return;
        }
        // Needs at least 32 salt bytes; only the first two bytes of encodeInt(parent) are hashed.
        this.hash.digest.update((byte) 3);
        Header header = this.hash;
        header.digest.update(this.nodes[(parent * 2) + 1], 0, header.digestSize);
        if (hasRightChild(parent)) {
            Header header2 = this.hash;
            header2.digest.update(this.nodes[right], 0, header2.digestSize);
        }
        this.hash.digest.update(salt, 0, 32);
        this.hash.digest.update(ByteEncoding.encodeInt(parent), 0, 2);
        Header header3 = this.hash;
        header3.digest.doFinal(this.nodes[parent], 0, header3.digestSize);
        this.computed[parent] = true;
    }

    public int populateAndCompute(int[] leaves, int count, byte[] proof, int proofLength, byte[] salt, int treeIndex) {
        int[] proofCount = {0};
        int[] proofNodes = getProofNodes(leaves, count, proofCount);
        for (int i = 0; i < proofCount[0]; i++) {
            // Returns -1 once proofLength runs short, with earlier nodes already filled; leftover
            // bytes are ignored.
            proofLength -= this.hash.seedSize;
            if (proofLength < 0) {
                return -1;
            }
            System.arraycopy(proof, this.hash.seedSize * i, this.nodes[proofNodes[i]], 0, this.hash.seedSize);
            this.computed[proofNodes[i]] = true;
        }
        computeParents(salt, treeIndex);
        return 0;
    }

    public final boolean contains(int[] values, int length, int value) {
        for (int i = 0; i < length; i++) {
            if (values[i] == value) {
                return true;
            }
        }
        return false;
    }

    public int setLeaves(byte[][] leaves, byte[] salt) {
        int offset = this.nodeCount - this.leafCount;
        for (int i = 0; i < this.leafCount; i++) {
            if (leaves[i] != null) {
                // A leaf already set makes the call return -1 at once, after copying earlier
                // leaves.
                if (this.computed[offset + i]) {
                    return -1;
                }
                if (leaves[i] != null) {
                    System.arraycopy(leaves[i], 0, this.nodes[offset + i], 0, this.leafSize);
                    this.computed[offset + i] = true;
                }
            }
        }
        // Descending order finishes every child before its parent. With 4 leaves set, node 6
        // builds 2, node 4 builds 1, then node 2 builds root 0.
        for (int node = this.nodeCount; node > 0; node--) {
            computeNode(node, salt);
        }
        // Null leaves can leave the root unbuilt, giving -1.
        return !this.computed[0] ? -1 : 0;
    }

    public void setLeavesAndCompute(byte[][] leaves, byte[] salt) {
        int offset = this.nodeCount - this.leafCount;
        for (int i = 0; i < this.leafCount; i++) {
            if (leaves[i] != null) {
                System.arraycopy(leaves[i], 0, this.nodes[offset + i], 0, this.leafSize);
                this.computed[offset + i] = true;
            }
        }
        for (int node = this.nodeCount; node > 0; node--) {
            computeNode(node, salt);
        }
    }

    public void setRoot(byte[] root, byte[] salt, int treeIndex) {
        // Stores the caller's array itself, not a copy.
        this.nodes[0] = root;
        this.computed[0] = true;
        computeParents(salt, treeIndex);
    }

    // Derives both children of every known node, top-down, from a single hash output.
    public final void computeParents(byte[] salt, int treeIndex) {
        // 2 × seedSize must fit in these 64 bytes.
        byte[] childSeeds = new byte[64];
        int lastParent = getParent(this.nodeCount - 1);
        // Ascending order lets each child filled here be expanded when reached; stopping at the
        // last node's parent keeps 2i+1 in bounds.
        for (int node = 0; node <= lastParent; node++) {
            if (this.computed[node]) {
                hashNode(childSeeds, this.nodes[node], salt, (byte) 1, treeIndex, node);
                int doubled = node * 2;
                // Children that already have values, such as proof nodes, keep them.
                if (!this.computed[doubled + 1]) {
                    System.arraycopy(childSeeds, 0, this.nodes[doubled + 1], 0, this.hash.seedSize);
                    this.computed[doubled + 1] = true;
                }
                int right = doubled + 2;
                if (exists(right) && !this.computed[right]) {
                    System.arraycopy(childSeeds, this.hash.seedSize, this.nodes[right], 0, this.hash.seedSize);
                    this.computed[right] = true;
                }
            }
        }
    }

    public final void hashNode(byte[] output, byte[] seed, byte[] salt, byte prefix, int treeIndex, int node) {
        this.hash.digest.update(prefix);
        Header header = this.hash;
        header.digest.update(seed, 0, header.seedSize);
        this.hash.digest.update(salt, 0, 32);
        // Only the low 16 bits are hashed, so indices differing by 65536 give identical input.
        this.hash.digest.update(ByteEncoding.encodeShort((short) (treeIndex & 65535)), 0, 2);
        this.hash.digest.update(ByteEncoding.encodeShort((short) (node & 65535)), 0, 2);
        Header header2 = this.hash;
        header2.digest.doFinal(output, 0, header2.seedSize * 2);
    }

    public byte[][] getNodes() {
        // Returns the live array, so writes through it change the tree.
        return this.nodes;
    }

    public byte[] getSeeds(int[] leaves, int count, int[] outLength) {
        int[] seedCount = new int[1];
        int[] nodeIndices = computeNodeIndices(leaves, count, seedCount);
        // The total length is also stored in outLength[0].
        byte[] seeds = new byte[outLength[0] = seedCount[0] * this.leafSize];
        for (int i = 0; i < seedCount[0]; i++) {
            System.arraycopy(this.nodes[nodeIndices[i]], 0, seeds, this.leafSize * i, this.leafSize);
        }
        return seeds;
    }

    public int revealSeeds(int[] leaves, int count, byte[] output, int outputLength) {
        int[] proofCount = {0};
        int[] proofNodes = getProofNodes(leaves, count, proofCount);
        for (int i = 0; i < proofCount[0]; i++) {
            outputLength -= this.hash.seedSize;
            if (outputLength < 0) {
                LOGGER.fine("Insufficient sized buffer provided to revealSeeds");
                // Returns 0 here, although earlier nodes are already copied.
                return 0;
            }
            System.arraycopy(this.nodes[proofNodes[i]], 0, output, this.hash.seedSize * i, this.hash.seedSize);
        }
        // The result counts bytes written only if outputLength equals output.length; for example,
        // 96 with two 32-byte nodes returns 64.
        return output.length - outputLength;
    }

    public int getSeedsSize(int[] leaves, int count) {
        int[] seedCount = {0};
        computeNodeIndices(leaves, count, seedCount);
        return seedCount[0] * this.hash.digestSize;
    }

    public int getLeafOffset() {
        return this.nodeCount - this.leafCount;
    }

    public byte[] getLeaf(int index) {
        // Returns the leaf's row itself, not a copy.
        return this.nodes[(this.nodeCount - this.leafCount) + 0 + index];
    }
}
