/*
 * Writes video rows through the inherited jOOQ context ossCtx as a single upsert.
 */
package com.jz.oss.jar.repository;

import com.jz.jooq.oss.Tables;
import com.jz.jooq.oss.tables.Video;
import com.jz.jooq.oss.tables.records.VideoRecord;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
@Lazy
public class VideoRepository extends OssBaseRepository{

    private static final Video VIDEO = Tables.VIDEO;
    public VideoRepository() {

    }

    public void refreshVideoInfo(VideoRecord video) {
        // Inserts the record's values, and if a duplicate key clashes, the same values overwrite
        // the existing row, so repeated refreshes of one video do not fail.
        ossCtx.insertInto(VIDEO).set(video).onDuplicateKeyUpdate().set(video).execute();
    }
}
