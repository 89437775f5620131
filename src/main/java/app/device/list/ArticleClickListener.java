/*
 * Callback taking one ArticleData; ContentAdapter casts its listener field to this type.
 */
package app.device.list;

import com.ys.yunfan.data.response.ArticleData;

public interface ArticleClickListener {
    void onArticleClick(ArticleData articleData);
}
