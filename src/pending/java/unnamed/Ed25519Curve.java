/*
 * Builds the Ed25519 curve constants and precomputed base-point tables once, during static
 * initialisation, using affine BigInteger arithmetic. The field prime p = 2^255 − 19, d =
 * −121665/121666 mod p, 2d and a square root of −1 are computed first. The base point is then
 * recovered from y = 4/5, and repeated calls to addPoints generate its multiples. Each multiple is
 * stored through toCached as limb arrays, which ConversionUtils.unpackFieldElement builds from
 * toLittleEndian bytes.
 */
package unnamed;

import java.lang.reflect.Array;
import java.math.BigInteger;

public abstract class Ed25519Curve {
    public static final BigInteger FIELD_PRIME = BigInteger.valueOf(2)
            .pow(255)
            .subtract(BigInteger.valueOf(19));
    public static final BigInteger D_CONSTANT = BigInteger.valueOf(-121665)
            .multiply(BigInteger.valueOf(121666)
                    .modInverse(FIELD_PRIME))
            .mod(FIELD_PRIME);
    public static final BigInteger TWO_D = BigInteger.valueOf(2).multiply(D_CONSTANT).mod(FIELD_PRIME);
    public static final long[] D_LIMBS = ConversionUtils.unpackFieldElement(toLittleEndian(D_CONSTANT));
    public static final long[] TWO_D_LIMBS = ConversionUtils.unpackFieldElement(toLittleEndian(TWO_D));
    public static final long[] SQRT_M1_LIMBS;

    public static final CachedPoint[][] BASE_TABLE;

    public static final CachedPoint[] BASE_POINTS;

    static {
        BigInteger bigInteger = BigInteger.valueOf(2);
        BigInteger bigInteger2 = BigInteger.ONE;
        // Because p ≡ 5 mod 8, 2 is a non-residue, so 2^((p−1)/4) squares to 2^((p−1)/2) = −1 mod
        // p. This value is therefore a square root of −1.
        BigInteger bigIntegerSqrt = bigInteger.modPow(FIELD_PRIME.subtract(bigInteger2).divide(BigInteger.valueOf(4L)), FIELD_PRIME);
        SQRT_M1_LIMBS = ConversionUtils.unpackFieldElement(toLittleEndian(bigIntegerSqrt));
        // first holds the x coordinate and second holds the y coordinate, here and in addPoints.
        ObjectPair basePoint = new ObjectPair(10);
        BigInteger bigIntegerMod = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(FIELD_PRIME)).mod(FIELD_PRIME);
        basePoint.second = bigIntegerMod;
        // From the curve equation −x² + y² = 1 + d·x²·y², x² = (y² − 1)/(d·y² + 1). The value is
        // left unreduced because modPow and the check below reduce it.
        BigInteger bigIntegerMod2 = bigIntegerMod.pow(2).subtract(bigInteger2).multiply(D_CONSTANT.multiply(bigIntegerMod.pow(2)).add(bigInteger2).modInverse(FIELD_PRIME));
        // Candidate root u^((p+3)/8). When its square is not u, it is off by a factor of √−1,
        // which the following step corrects.
        BigInteger bigIntegerModPow = bigIntegerMod2.modPow(FIELD_PRIME.add(BigInteger.valueOf(3L)).divide(BigInteger.valueOf(8L)), FIELD_PRIME);
        if (!bigIntegerModPow.pow(2).subtract(bigIntegerMod2).mod(FIELD_PRIME).equals(BigInteger.ZERO)) {
            bigIntegerModPow = bigIntegerModPow.multiply(bigIntegerSqrt).mod(FIELD_PRIME);
        }
        // Of the two roots ±x, the even one is kept. p is odd, so p − x flips the parity.
        basePoint.first = bigIntegerModPow.testBit(0) ? FIELD_PRIME.subtract(bigIntegerModPow) : bigIntegerModPow;
        // Row i, column j holds (j+1)·256^i·B. The inner loop walks B, 2B, …, 8B of the row base,
        // and then eight doublings multiply the row base by 256, so 32 rows span 256^32 = 2^256.
        BASE_TABLE = (CachedPoint[][]) Array.newInstance((Class<?>) CachedPoint.class, 32, 8);
        ObjectPair rowBase = basePoint;
        for (int i = 0; i < 32; i++) {
            ObjectPair multiple = rowBase;
            for (int i2 = 0; i2 < 8; i2++) {
                BASE_TABLE[i][i2] = toCached(multiple);
                multiple = addPoints(multiple, rowBase);
            }
            for (int i3 = 0; i3 < 8; i3++) {
                rowBase = addPoints(rowBase, rowBase);
            }
        }
        // BASE_POINTS holds the odd multiples B, 3B, 5B, …, 15B, with each step adding 2B.
        ObjectPair doubled = addPoints(basePoint, basePoint);
        BASE_POINTS = new CachedPoint[8];
        for (int i4 = 0; i4 < 8; i4++) {
            BASE_POINTS[i4] = toCached(basePoint);
            basePoint = addPoints(basePoint, doubled);
        }
    }

    /**
     * Affine twisted Edwards addition with a = −1: x₃ = (x₁y₂ + x₂y₁)/(1 + t) and y₃ = (y₁y₂ +
     * x₁x₂)/(1 − t), where t = d·x₁x₂y₁y₂. The same formula doubles a point when p and q are
     * equal, which the static block relies on.
     */
    public static ObjectPair addPoints(ObjectPair p, ObjectPair q) {
        ObjectPair sum = new ObjectPair(10);
        BigInteger px = (BigInteger) p.first;
        BigInteger py = (BigInteger) p.second;
        BigInteger qx = (BigInteger) q.first;
        BigInteger qy = (BigInteger) q.second;
        BigInteger bigIntegerMod = D_CONSTANT.multiply(px.multiply(qx).multiply(py).multiply(qy)).mod(FIELD_PRIME);
        sum.first = px.multiply(qy).add(qx.multiply(py)).multiply(BigInteger.ONE.add(bigIntegerMod).modInverse(FIELD_PRIME)).mod(FIELD_PRIME);
        sum.second = py.multiply(qy).add(px.multiply(qx)).multiply(BigInteger.ONE.subtract(bigIntegerMod).modInverse(FIELD_PRIME)).mod(FIELD_PRIME);
        return sum;
    }

    /**
     * Converts an affine point to the triple (y + x, y − x, 2d·x·y). Each part is reduced mod p
     * and unpacked to limbs, with no separate Z coordinate.
     */
    public static CachedPoint toCached(ObjectPair point) {
        BigInteger x = (BigInteger) point.first;
        BigInteger y = (BigInteger) point.second;
        return new CachedPoint(ConversionUtils.unpackFieldElement(toLittleEndian(y.add(x).mod(FIELD_PRIME))), ConversionUtils.unpackFieldElement(toLittleEndian(y.subtract(x).mod(FIELD_PRIME))), ConversionUtils.unpackFieldElement(toLittleEndian(TWO_D.multiply(x).multiply(y).mod(FIELD_PRIME))));
    }

    /**
     * Turns BigInteger's big-endian toByteArray output into 32 little-endian bytes; for example, 1
     * becomes [1, 0, …, 0]. Inputs here are reduced mod p and so below 2^255, which keeps their
     * byte form within 32 bytes. A 33-byte array would make the copy offset negative.
     */
    public static byte[] toLittleEndian(BigInteger bigInteger) {
        byte[] bArr = new byte[32];
        byte[] byteArray = bigInteger.toByteArray();
        System.arraycopy(byteArray, 0, bArr, 32 - byteArray.length, byteArray.length);
        for (int i = 0; i < 16; i++) {
            byte b = bArr[i];
            bArr[i] = bArr[31 - i];
            bArr[31 - i] = b;
        }
        return bArr;
    }
}
