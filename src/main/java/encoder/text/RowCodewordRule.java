/*
 * Row layout with ten columns, where rows up to 8 hold 156 codewords and later rows hold 155.
 */
package encoder.text;

public final class RowCodewordRule extends RowLayout {
   @Override
   public final int codewordCount(int row) {
      // For example, row 8 gives 156 and row 9 gives 155.
      return row <= 8 ? 156 : 155;
   }

   @Override
   public final int columnCount() {
      return 10;
   }

   public RowCodewordRule(boolean isCopy, int offset, int swapColumnCurrent, int swapColumnNext, int insertIndex, int removeIndex, int startIndex, int parentIndex) {
      super(isCopy, offset, swapColumnCurrent, swapColumnNext, insertIndex, removeIndex, startIndex, parentIndex);
   }
}
