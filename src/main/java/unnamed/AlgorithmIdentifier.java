/*
 * Holds an algorithm and parameters pair and converts it to and from an ASN.1 two-element
 * sequence. getInstance returns an existing instance unchanged, returns null for null, and
 * otherwise parses through Asn1Sequence.getInstance and the sequence constructor. toAsn1Primitive
 * writes the two values back out as a DER sequence in the same order.
 */
package unnamed;

import java.util.Enumeration;

public class AlgorithmIdentifier extends Asn1Base implements AlgorithmOids {
    public Asn1Value algorithm;
    public Asn1Value parameters;

    public static AlgorithmIdentifier getInstance(Object o) {
        if (o instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) o;
        }
        if (o != null) {
            return new AlgorithmIdentifier(Asn1Sequence.getInstance(o));
        }
        return null;
    }

    public AlgorithmIdentifier(Asn1Sequence seq) {
        Enumeration e = seq.getObjects();
        // The first element is read as a sequence in its own right, and its first object is what
        // the check below compares with PARAMETERIZED_ALGORITHM.
        Asn1Sequence id = Asn1Sequence.getInstance(((Asn1Encodable) e.nextElement()).toAsn1Primitive());
        // The parameterized algorithm has its second element decoded separately
        if (id.getObjectAt(0).equals(AlgorithmOids.PARAMETERIZED_ALGORITHM)) {
            this.algorithm = new Asn1Value(PARAMETERIZED_ALGORITHM, AsnHelper.getInstance(id.getObjectAt(1)));
        } else {
            this.algorithm = Asn1Value.getInstance(id);
        }
        // The second element becomes parameters; any elements after the second are never read.
        this.parameters = Asn1Value.getInstance(e.nextElement());
    }

    public AlgorithmIdentifier(Asn1Value algId, Asn1Value params) {
        this.algorithm = algId;
        this.parameters = params;
    }

    public Asn1Value getAlgorithm() {
        return this.algorithm;
    }

    public Asn1Value getParameters() {
        return this.parameters;
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector(2);
        v.add(this.algorithm);
        v.add(this.parameters);
        return new DerSequence(v);
    }
}
