/*
 * Callback interface for a stream of events: counts, pairs, ranges, labels, jump targets, member
 * and name references, plain values, and a no-argument finish.
 */
package unnamed;

public abstract interface EventVisitor
{
    void finish();

    void visitCount(int count);

    void visitIndexPair(int index, int value);

    void visitLabel(Label label);

    void visitMember(int code, String owner, String name, String descriptor);

    void visitName(int code, String name);

    void visitOffsetPair(int code, int offset);

    void visitPair(int first, int second);

    void visitRange(int start, int end);

    void visitSpan(int code, String owner, String name, String descriptor);

    void visitTarget(int code, Label target);

    void visitValue(Object value);
}
