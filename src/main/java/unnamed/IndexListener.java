package unnamed;

/**
 * 带selectedIndex功能的listener封装
 */
public interface IndexListener {

    /**
     * 选择Index
     *
     * @param index 索引值
     */
    void onIndexSelected(int index);

}
