/*
 * Holds eight URL strings: privacy and agreement links, each with an En variant, plus four
 * social-media profile links.
 */
package com.quamenix.ride.bean

data class ConfigBean(
    var privicyUrl:String,
    var privicyEnUrl:String,
    var agreementUrl:String,
    var agreementEnUrl:String,
    var facebookUrl:String,
    var youtubeUrl:String,
    var linkdinUrl:String,
    var instagramUrl:String
    ) {
}
