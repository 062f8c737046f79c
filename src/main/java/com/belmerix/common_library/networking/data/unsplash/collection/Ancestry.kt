/*
 * Nests a category, subcategory and type, each nullable, in one value object.
 */
package com.belmerix.common_library.networking.data.unsplash.collection

data class Ancestry(
    val category: Category?,
    val subcategory: Subcategory?,
    val type: Type?
)
