/*
 * Three-argument function that lays out one block in a BlockView, looking up the block at the
 * query's value and passing a BlockAction built with the mapper.
 */
package unnamed;

public final class ApplyMapping extends BaseLambda implements ComposableFunction3 {
    public final FlashModeMapper mapper;

    public ApplyMapping(FlashModeMapper mapper) {
        super(3);
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        BlockView view = (BlockView) o;
        BlockDef blockDef = ((BlockPos) o1).getBlock(((PagedQuery) o2).value);
        // The block's from and upto bounds give the range that is laid out.
        return BlockView.layoutBlock(view, blockDef.from, blockDef.upto, new BlockAction(6, blockDef, mapper));
    }
}
