/*
 * Converts a CacheStateEnvelope into a CacheStateResult by mapping each of its two sides into a
 * CacheStateDto. Each DTO copies the side's version and turns every CacheInstanceSource into a
 * CacheInstanceDto with the same id, name, type, status and timestamp. A null envelope gives null,
 * and a null side gives a null DTO in its place.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;

import unnamed.fy0;

public abstract class CacheStateMapper {
    public static CacheStateResult map(CacheStateEnvelope envelope) {
        CacheStateDto cacheStateDto;
        if (envelope == null) {
            return null;
        }
        // The DTO built from envelope.second becomes the result's first argument, and the one from
        // envelope.first becomes its second; keep that order when changing either side.
        CacheStateSource cacheStateSource = envelope.second;
        CacheStateDto cacheStateDto2 = null;
        if (cacheStateSource != null) {
            int i = cacheStateSource.version;
            Iterable list = cacheStateSource.instances;
            ArrayList arrayList = new ArrayList(fy0.m(list, 10));
            // Instance order is kept, and an empty instances list gives an empty DTO list rather
            // than null.
            for (CacheInstanceSource cacheInstanceSource : (Iterable<CacheInstanceSource>) list) {
                cacheInstanceSource.getClass();
                arrayList.add(new CacheInstanceDto(cacheInstanceSource.id, cacheInstanceSource.name, cacheInstanceSource.type, cacheInstanceSource.status, cacheInstanceSource.timestamp));
            }
            cacheStateDto = new CacheStateDto(i, arrayList);
        } else {
            cacheStateDto = null;
        }
        CacheStateSource cacheStateSource2 = envelope.first;
        if (cacheStateSource2 != null) {
            int i2 = cacheStateSource2.version;
            Iterable list2 = cacheStateSource2.instances;
            ArrayList arrayList2 = new ArrayList(fy0.m(list2, 10));
            for (CacheInstanceSource cacheInstanceSource2 : (Iterable<CacheInstanceSource>) list2) {
                cacheInstanceSource2.getClass();
                arrayList2.add(new CacheInstanceDto(cacheInstanceSource2.id, cacheInstanceSource2.name, cacheInstanceSource2.type, cacheInstanceSource2.status, cacheInstanceSource2.timestamp));
            }
            cacheStateDto2 = new CacheStateDto(i2, arrayList2);
        }
        return new CacheStateResult(cacheStateDto, cacheStateDto2);
    }
}
