package com.welnotro.jobswipe.ui.jobs.list

import com.welnotro.jobswipe.network.model.NoResultsFallback

// Reported as a load error when the first page is empty, carrying the fallback to show instead.
class EmptyResults(val noResultsFallback: NoResultsFallback) : Throwable() { }
