package com.zalnotec.androidx.videoplayer.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A series row as the server sends it, before it becomes a SeriesModel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SeriesModelDummy {
    public Object num;
    public Object name;
    public Object series_id;
    public Object cover;
    public Object plot;
    public Object cast;
    public Object director;
    public Object genre;
    public Object releaseDate;
    public Object last_modified;
    public Object rating;
    public Object rating_5based;
    public Object backdrop_path;
    public Object youtube_trailer;
    public Object episode_run_time;
    public Object category_id;
    public Object[] categories;

    public Object getNum() {
        return num;
    }

    public Object getName() {
        return name;
    }

    public Object getSeries_id() {
        return series_id;
    }

    public Object getCover() {
        return cover;
    }

    public Object getPlot() {
        return plot;
    }

    public Object getCast() {
        return cast;
    }

    public Object getDirector() {
        return director;
    }

    public Object getGenre() {
        return genre;
    }

    public Object getReleaseDate() {
        return releaseDate;
    }

    public Object getLast_modified() {
        return last_modified;
    }

    public Object getRating() {
        return rating;
    }

    public Object getRating_5based() {
        return rating_5based;
    }

    public Object getBackdrop_path() {
        return backdrop_path;
    }

    public Object getYoutube_trailer() {
        return youtube_trailer;
    }

    public Object getEpisode_run_time() {
        return episode_run_time;
    }

    public Object getCategory_id() {
        return category_id;
    }

    public Object[] getCategories() {
        return categories;
    }
}
