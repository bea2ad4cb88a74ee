package unnamed;

/**
 * One step over a CipherState, shared by the bitsliced transforms.
 */
interface BlockTransform {
    void apply(byte[] input, byte[] output);
}
