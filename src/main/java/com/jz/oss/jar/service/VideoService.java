/*
 * Forwards video refreshes to VideoRepository, whose upsert either inserts a new row or overwrites
 * the existing one on a key clash.
 */
package com.jz.oss.jar.service;

import com.jz.jooq.oss.tables.records.VideoRecord;
import com.jz.oss.jar.repository.VideoRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@Lazy
public class VideoService {

    @Autowired
    private VideoRepository videoRepository;
    public VideoService() {

    }

    public void refreshVideoInfo(VideoRecord video) {
        videoRepository.refreshVideoInfo(video);
    }
}
