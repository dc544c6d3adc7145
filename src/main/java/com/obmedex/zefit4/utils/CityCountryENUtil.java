package com.obmedex.zefit4.utils;

/**
 * English names of the places whose offsets {@link CityCountryTimeZoneUtil#timeZoneArray} holds.
 * Entry i is the place whose standard offset (without daylight saving time) is timeZoneArray[i],
 * so the two arrays must keep the same length and order. The other language tables list the same
 * places in the same order.
 */
public interface CityCountryENUtil {

    /**
     * "City, Country", in alphabetical order. The country after the comma is what
     * FormatUtil.checkSummerTime looks up, spelled as its map spells it ("U.S.A.", "England",
     * "CzechRepublic", ...). No entry contains '&', and no entry is part of another, because the
     * time zone screen joins search hits with '&' and matches names with equals and contains. The
     * comment after each entry gives its index and offset.
     */
    String[] cityCountryArray = {
            "Abidjan, Ivory Coast",                           // 0 +00:00
            "Abu Dhabi, United Arab Emirates",                // 1 +04:00
            "Acapulco, Mexico",                               // 2 -06:00
            "Accra, Ghana",                                   // 3 +00:00
            "Acworth, U.S.A.",                                // 4 -05:00
            "Adak, U.S.A.",                                   // 5 -10:00
            "Adamstown, Pitcairn Islands",                    // 6 -08:00
            "Addis Ababa, Ethiopia",                          // 7 +03:00
            "Adelaide, Australia",                            // 8 +09:30
            "Akureyri, Iceland",                              // 9 +00:00
            "Alajuela, Costa Rica",                           // 10 -06:00
            "Albuquerque, U.S.A.",                            // 11 -07:00
            "Alexandria, Egypt",                              // 12 +02:00
            "Algiers, Algeria",                               // 13 +01:00
            "Alofi, Niue",                                    // 14 -11:00
            "Alytus, Lithuania",                              // 15 +02:00
            "Amsterdam, Netherlands",                         // 16 +01:00
            "Anabar, Nauru",                                  // 17 +12:00
            "Anadyr, Russia",                                 // 18 +12:00
            "Anchorage, U.S.A.",                              // 19 -09:00
            "Angoche, Mozambique",                            // 20 +02:00
            "Arad, Romania",                                  // 21 +02:00
            "Arkhangelsk, Russia",                            // 22 +03:00
            "Arlit, Niger",                                   // 23 +01:00
            "Arviat, Canada",                                 // 24 -06:00
            "Asmara, Eritrea",                                // 25 +03:00
            "Astrakhan, Russia",                              // 26 +04:00
            "Atlanta, U.S.A.",                                // 27 -05:00
            "Aveiro, Portugal",                               // 28 +00:00
            "Babushkin, Russia",                              // 29 +08:00
            "Bac Ninh, Vietnam",                              // 30 +07:00
            "Bad Ischl, Austria",                             // 31 +01:00
            "Bafata, Guinea-Bissau",                          // 32 +00:00
            "Bago, Myanmar",                                  // 33 +06:30
            "Bangui, Central African Republic",               // 34 +01:00
            "Barcelona, Spain",                               // 35 +01:00
            "Barcelona, Venezuela",                           // 36 -04:00
            "Basseterre, Saint Kitts and Nevis",              // 37 -04:00
            "Beijing, China",                                 // 38 +08:00
            "Beirut, Lebanon",                                // 39 +02:00
            "Belem, Brazil",                                  // 40 -03:00
            "Belize City, Belize",                            // 41 -06:00
            "Bellevue, U.S.A.",                               // 42 -08:00
            "Bellingham, U.S.A.",                             // 43 -08:00
            "Bennington, U.S.A.",                             // 44 -05:00
            "Berberati, Central African Republic",            // 45 +01:00
            "Berlin, Germany",                                // 46 +01:00
            "Billings, U.S.A.",                               // 47 -07:00
            "Bishkek, Kyrgyzstan",                            // 48 +06:00
            "Bissau, Guinea-Bissau",                          // 49 +00:00
            "Blacksburg, U.S.A.",                             // 50 -05:00
            "Blanc-Sablon, Canada",                           // 51 -04:00
            "Blantyre, Malawi",                               // 52 +02:00
            "Boa Vista, Brazil",                              // 53 -04:00
            "Bogota, Colombia",                               // 54 -05:00
            "Boise, U.S.A.",                                  // 55 -07:00
            "Boma, DR Congo",                                 // 56 +01:00
            "Boston, U.S.A.",                                 // 57 -05:00
            "Botucatu, Brazil",                               // 58 -03:00
            "Bouar, Central African Republic",                // 59 +01:00
            "Bovec, Slovenia",                                // 60 +01:00
            "Bras-Panon, Reunion",                            // 61 +04:00
            "Brisbane, Australia",                            // 62 +10:00
            "Broken Hill, Australia",                         // 63 +09:30
            "Brussels, Belgium",                              // 64 +01:00
            "Bucharest, Romania",                             // 65 +02:00
            "Budapest, Hungary",                              // 66 +01:00
            "Buenos Aires, Argentina",                        // 67 -03:00
            "Bujumbura, Burundi",                             // 68 +02:00
            "Burnaby, Canada",                                // 69 -08:00
            "Cairo, Egypt",                                   // 70 +02:00
            "Caldwell, U.S.A.",                               // 71 -07:00
            "Calgary, Canada",                                // 72 -07:00
            "Calliaqua, Saint Vincent and the Grenadines",    // 73 -04:00
            "Cambridge, England",                             // 74 +00:00
            "Canberra, Australia",                            // 75 +10:00
            "Cancun, Mexico",                                 // 76 -05:00
            "Candidasa, Indonesia",                           // 77 +08:00
            "Cape Town, South Africa",                        // 78 +02:00
            "Caracas, Venezuela",                             // 79 -04:00
            "Carcassonne, France",                            // 80 +01:00
            "Cardiff, Wales",                                 // 81 +00:00
            "Cascade, Norfolk Island",                        // 82 +11:00
            "Castries, St. Lucia",                            // 83 -04:00
            "Catamarca, Argentina",                           // 84 -03:00
            "Catania, Italy",                                 // 85 +01:00
            "Cayenne, French Guiana",                         // 86 -03:00
            "Celaya, Mexico",                                 // 87 -06:00
            "Celje, Slovenia",                                // 88 +01:00
            "Chambersburg, U.S.A.",                           // 89 -05:00
            "Chanaral, Chile",                                // 90 -04:00
            "Charleston, New Zealand",                        // 91 +12:00
            "Chengdu, China",                                 // 92 +08:00
            "Chennai, India",                                 // 93 +05:30
            "Chiang Mai, Thailand",                           // 94 +07:00
            "Chicago, U.S.A.",                                // 95 -06:00
            "Chimayo, U.S.A.",                                // 96 -07:00
            "Chisinau, Moldova",                              // 97 +02:00
            "Chita, Russia",                                  // 98 +09:00
            "Choibalsan, Mongolia",                           // 99 +08:00
            "Chongqing, China",                               // 100 +08:00
            "Christiansted, U.S. Virgin Islands",             // 101 -04:00
            "Churchill, Australia",                           // 102 +10:00
            "Ciudad Juarez, Mexico",                          // 103 -07:00
            "Cleveland, U.S.A.",                              // 104 -05:00
            "Cochabamba, Bolivia",                            // 105 -04:00
            "Colombo, Sri Lanka",                             // 106 +05:30
            "Colon, Panama",                                  // 107 -05:00
            "Conakry, Guinea",                                // 108 +00:00
            "Constantine, Algeria",                           // 109 +01:00
            "Copenhagen, Denmark",                            // 110 +01:00
            "Cork, Ireland",                                  // 111 +00:00
            "Corrales, U.S.A.",                               // 112 -07:00
            "Cotonou, Benin",                                 // 113 +01:00
            "Council Bluffs, U.S.A.",                         // 114 -06:00
            "Coyah, Guinea",                                  // 115 +00:00
            "Cruzeiro do Sul, Brazil",                        // 116 -05:00
            "Dakar, Senegal",                                 // 117 +00:00
            "Dalanzadgad, Mongolia",                          // 118 +08:00
            "Dallas, U.S.A.",                                 // 119 -06:00
            "Daly City, U.S.A.",                              // 120 -08:00
            "Damietta, Egypt",                                // 121 +02:00
            "Danmarkshavn, Greenland",                        // 122 +00:00
            "Dar es Salaam, Tanzania",                        // 123 +03:00
            "Darwin, Australia",                              // 124 +09:30
            "Davis, Antarctica",                              // 125 +07:00
            "Davis, U.S.A.",                                  // 126 -08:00
            "Dawson Creek, Canada",                           // 127 -07:00
            "Del Rio, U.S.A.",                                // 128 -06:00
            "Denver, U.S.A.",                                 // 129 -07:00
            "Detroit, U.S.A.",                                // 130 -05:00
            "Dhaka, Bangladesh",                              // 131 +06:00
            "Diego Garcia, British Indian Ocean Territory",   // 132 +06:00
            "Divo, Ivory Coast",                              // 133 +00:00
            "Djibouti, Djibouti",                             // 134 +03:00
            "Dodoma, Tanzania",                               // 135 +03:00
            "Doha, Qatar",                                    // 136 +03:00
            "Dolisie, Congo",                                 // 137 +01:00
            "Douala, Cameroon",                               // 138 +01:00
            "Dubai, United Arab Emirates",                    // 139 +04:00
            "Dublin, Ireland",                                // 140 +00:00
            "Dungog, Australia",                              // 141 +10:00
            "Dushanbe, Tajikistan",                           // 142 +05:00
            "Easton, U.S.A.",                                 // 143 -05:00
            "Edinburgh, Scotland",                            // 144 +00:00
            "Edmonton, Canada",                               // 145 -07:00
            "Efate, Vanuatu",                                 // 146 +11:00
            "Eirunepe, Brazil",                               // 147 -05:00
            "El Paso, U.S.A.",                                // 148 -07:00
            "Escaldes-Engordany, Andorra",                    // 149 +01:00
            "Eucla, Australia",                               // 150 +08:45
            "Fakaofo, Tokelau",                               // 151 +13:00
            "Feira de Santana, Brazil",                       // 152 -03:00
            "Florence, Italy",                                // 153 +01:00
            "Fort Smith, Canada",                             // 154 -07:00
            "Fort-de-France, Martinique",                     // 155 -04:00
            "Fortaleza, Brazil",                              // 156 -03:00
            "Fortuna, U.S.A.",                                // 157 -08:00
            "Frankfurt, Germany",                             // 158 +01:00
            "Freetown, Sierra Leone",                         // 159 +00:00
            "Fresno, U.S.A.",                                 // 160 -08:00
            "Funchal, Portugal",                              // 161 +00:00
            "Gaborone, Botswana",                             // 162 +02:00
            "Galveston, U.S.A.",                              // 163 -06:00
            "Garowe, Somalia",                                // 164 +03:00
            "Gdansk, Poland",                                 // 165 +01:00
            "Geneva, Switzerland",                            // 166 +01:00
            "George Town, Cayman Islands",                    // 167 -05:00
            "Georgetown, Guyana",                             // 168 -04:00
            "Gibraltar, Gibraltar",                           // 169 +01:00
            "Glace Bay, Canada",                              // 170 -04:00
            "Gothenburg, Sweden",                             // 171 +01:00
            "Granada, Nicaragua",                             // 172 -06:00
            "Grytviken, South Georgia",                       // 173 -02:00
            "Guatemala City, Guatemala",                      // 174 -06:00
            "Gunnedah, Australia",                            // 175 +10:00
            "Gurnee, U.S.A.",                                 // 176 -06:00
            "Guthrie, U.S.A.",                                // 177 -06:00
            "Hagerstown, U.S.A.",                             // 178 -05:00
            "Halifax, Canada",                                // 179 -04:00
            "Hamilton, Bermuda",                              // 180 -04:00
            "Hammamet, Tunisia",                              // 181 +01:00
            "Hampton, U.S.A.",                                // 182 -05:00
            "Hanoi, Vietnam",                                 // 183 +07:00
            "Happy Valley-Goose Bay, Canada",                 // 184 -04:00
            "Harare, Zimbabwe",                               // 185 +02:00
            "Harbin, China",                                  // 186 +08:00
            "Havana, Cuba",                                   // 187 -05:00
            "Hawaiian Gardens, U.S.A.",                       // 188 -08:00
            "Hawalli, Kuwait",                                // 189 +03:00
            "Hefei, China",                                   // 190 +08:00
            "Helsinki, Finland",                              // 191 +02:00
            "Heraklion, Greece",                              // 192 +02:00
            "Hermosillo, Mexico",                             // 193 -07:00
            "Ho Chi Minh City, Vietnam",                      // 194 +07:00
            "Hobart, Australia",                              // 195 +10:00
            "Hong Kong, China",                               // 196 +08:00
            "Honiara, Solomon Islands",                       // 197 +11:00
            "Honolulu, U.S.A.",                               // 198 -10:00
            "Houston, U.S.A.",                                // 199 -06:00
            "Hue, Vietnam",                                   // 200 +07:00
            "Indianapolis, U.S.A.",                           // 201 -05:00
            "Inuvik, Canada",                                 // 202 -07:00
            "Iqaluit, Canada",                                // 203 -05:00
            "Ise, Japan",                                     // 204 +09:00
            "Islamabad, Pakistan",                            // 205 +05:00
            "Istanbul, Turkey",                               // 206 +03:00
            "Jajce, Bosnia and Herzegovina",                  // 207 +01:00
            "Jakarta, Indonesia",                             // 208 +07:00
            "Jamestown, St. Helena",                          // 209 +00:00
            "Jayapura, Indonesia",                            // 210 +09:00
            "Jeddah, Saudi Arabia",                           // 211 +03:00
            "Jerusalem, Israel",                              // 212 +02:00
            "Jinja, Uganda",                                  // 213 +03:00
            "Juneau, U.S.A.",                                 // 214 -09:00
            "Kabul, Afghanistan",                             // 215 +04:30
            "Kaliningrad, Russia",                            // 216 +02:00
            "Kampala, Uganda",                                // 217 +03:00
            "Kanton, Kiribati",                               // 218 +13:00
            "Karachi, Pakistan",                              // 219 +05:00
            "Karratha, Australia",                            // 220 +08:00
            "Kathmandu, Nepal",                               // 221 +05:45
            "Kazan, Russia",                                  // 222 +03:00
            "Khartoum, Sudan",                                // 223 +02:00
            "Kigali, Rwanda",                                 // 224 +02:00
            "Kingston, Jamaica",                              // 225 -05:00
            "Kingston, Norfolk Island",                       // 226 +11:00
            "Kingstown, Saint Vincent and the Grenadines",    // 227 -04:00
            "Kinshasa, DR Congo",                             // 228 +01:00
            "Kiritimati, Kiribati",                           // 229 +14:00
            "Kirksville, U.S.A.",                             // 230 -06:00
            "Kokomo, U.S.A.",                                 // 231 -05:00
            "Kolkata, India",                                 // 232 +05:30
            "Koror, Palau",                                   // 233 +09:00
            "Korsakov, Russia",                               // 234 +11:00
            "Krakow, Poland",                                 // 235 +01:00
            "Kralendijk, Bonaire",                            // 236 -04:00
            "Krasnoyarsk, Russia",                            // 237 +07:00
            "Kuala Lumpur, Malaysia",                         // 238 +08:00
            "Kuching, Malaysia",                              // 239 +08:00
            "Kuwait City, Kuwait",                            // 240 +03:00
            "Kwajalein, Marshall Islands",                    // 241 +12:00
            "Kyzyl-Kiya, Kyrgyzstan",                         // 242 +06:00
            "La Paz, Bolivia",                                // 243 -04:00
            "La Rioja, Argentina",                            // 244 -03:00
            "Lagos, Nigeria",                                 // 245 +01:00
            "Las Vegas, U.S.A.",                              // 246 -08:00
            "Leon, Nicaragua",                                // 247 -06:00
            "Leonora, Australia",                             // 248 +08:00
            "Libreville, Gabon",                              // 249 +01:00
            "Lima, Peru",                                     // 250 -05:00
            "Lismore, Australia",                             // 251 +10:00
            "Liverpool, England",                             // 252 +00:00
            "Livingston, Guatemala",                          // 253 -06:00
            "Ljubljana, Slovenia",                            // 254 +01:00
            "Lome, Togo",                                     // 255 +00:00
            "London, England",                                // 256 +00:00
            "Longyearbyen, Norway",                           // 257 +01:00
            "Lord Howe Island, Australia",                    // 258 +10:30
            "Los Altos, U.S.A.",                              // 259 -08:00
            "Los Angeles, U.S.A.",                            // 260 -08:00
            "Los Banos, U.S.A.",                              // 261 -08:00
            "Louisville, U.S.A.",                             // 262 -05:00
            "Lulu Island, United Arab Emirates",              // 263 +04:00
            "Lund, Sweden",                                   // 264 +01:00
            "Lusaka, Zambia",                                 // 265 +02:00
            "Lusambo, DR Congo",                              // 266 +02:00
            "Luxembourg, Luxembourg",                         // 267 +01:00
            "Lyon, France",                                   // 268 +01:00
            "Macau, China",                                   // 269 +08:00
            "Maceio, Brazil",                                 // 270 -03:00
            "Madang, Papua New Guinea",                       // 271 +10:00
            "Madison, U.S.A.",                                // 272 -06:00
            "Mafeteng, Lesotho",                              // 273 +02:00
            "Magadan, Russia",                                // 274 +11:00
            "Majuro, Marshall Islands",                       // 275 +12:00
            "Makassar, Indonesia",                            // 276 +08:00
            "Malabo, Equatorial Guinea",                      // 277 +01:00
            "Male, Maldives",                                 // 278 +05:00
            "Malmo, Sweden",                                  // 279 +01:00
            "Mamoudzou, Mayotte",                             // 280 +03:00
            "Managua, Nicaragua",                             // 281 -06:00
            "Manama, Bahrain",                                // 282 +03:00
            "Manaus, Brazil",                                 // 283 -04:00
            "Manila, Philippines",                            // 284 +08:00
            "Maputo, Mozambique",                             // 285 +02:00
            "Marblehead, U.S.A.",                             // 286 -05:00
            "Marib, Yemen",                                   // 287 +03:00
            "Marigot, St. Martin",                            // 288 -04:00
            "Marlborough, England",                           // 289 +00:00
            "Marseille, France",                              // 290 +01:00
            "Maseru, Lesotho",                                // 291 +02:00
            "Mata-Utu, Wallis and Futuna",                    // 292 +12:00
            "Matamoros, Mexico",                              // 293 -06:00
            "Mawson, Antarctica",                             // 294 +05:00
            "Mazatenango, Guatemala",                         // 295 -06:00
            "Mbabane, Eswatini",                              // 296 +02:00
            "McMurdo Station, Antarctica",                    // 297 +12:00
            "Mecca, Saudi Arabia",                            // 298 +03:00
            "Melbourne, Australia",                           // 299 +10:00
            "Memphis, U.S.A.",                                // 300 -06:00
            "Mendoza, Argentina",                             // 301 -03:00
            "Merced, U.S.A.",                                 // 302 -08:00
            "Merida, Mexico",                                 // 303 -06:00
            "Merriam, U.S.A.",                                // 304 -06:00
            "Merzouga, Morocco",                              // 305 +01:00
            "Metlakatla, U.S.A.",                             // 306 -09:00
            "Mexicali, Mexico",                               // 307 -08:00
            "Mexico City, Mexico",                            // 308 -06:00
            "Miami, U.S.A.",                                  // 309 -05:00
            "Milan, Italy",                                   // 310 +01:00
            "Milwaukee, U.S.A.",                              // 311 -06:00
            "Minatitlan, Mexico",                             // 312 -06:00
            "Minneapolis, U.S.A.",                            // 313 -06:00
            "Minsk, Belarus",                                 // 314 +03:00
            "Mogadishu, Somalia",                             // 315 +03:00
            "Monaco, Monaco",                                 // 316 +01:00
            "Moncton, Canada",                                // 317 -04:00
            "Monrovia, Liberia",                              // 318 +00:00
            "Monterey, U.S.A.",                               // 319 -08:00
            "Monterrey, Mexico",                              // 320 -06:00
            "Montevideo, Uruguay",                            // 321 -03:00
            "Montreal, Canada",                               // 322 -05:00
            "Monze, Zambia",                                  // 323 +02:00
            "Morgantown, U.S.A.",                             // 324 -05:00
            "Moroni, Comoros",                                // 325 +03:00
            "Moscow, Russia",                                 // 326 +03:00
            "Mountain View, U.S.A.",                          // 327 -08:00
            "Mumbai, India",                                  // 328 +05:30
            "Munich, Germany",                                // 329 +01:00
            "Muscat, Oman",                                   // 330 +04:00
            "Nairobi, Kenya",                                 // 331 +03:00
            "Nalaikh, Mongolia",                              // 332 +08:00
            "Nanaimo, Canada",                                // 333 -08:00
            "Naples, Italy",                                  // 334 +01:00
            "Nashville, U.S.A.",                              // 335 -06:00
            "Nassau, Bahamas",                                // 336 -05:00
            "Natitingou, Benin",                              // 337 +01:00
            "Nausori, Fiji",                                  // 338 +12:00
            "Neum, Bosnia and Herzegovina",                   // 339 +01:00
            "New Delhi, India",                               // 340 +05:30
            "New Orleans, U.S.A.",                            // 341 -06:00
            "New Ulm, U.S.A.",                                // 342 -06:00
            "New York, U.S.A.",                               // 343 -05:00
            "Niamey, Niger",                                  // 344 +01:00
            "Nicosia, Cyprus",                                // 345 +02:00
            "Norfolk, U.S.A.",                                // 346 -05:00
            "North Pole, U.S.A.",                             // 347 -09:00
            "Nouakchott, Mauritania",                         // 348 +00:00
            "Noumea, New Caledonia",                          // 349 +11:00
            "Novato, U.S.A.",                                 // 350 -08:00
            "Novosibirsk, Russia",                            // 351 +07:00
            "Nuku'alofa, Tonga",                              // 352 +13:00
            "Obera, Argentina",                               // 353 -03:00
            "Oceanside, U.S.A.",                              // 354 -08:00
            "Ocosingo, Mexico",                               // 355 -06:00
            "Ogden, U.S.A.",                                  // 356 -07:00
            "Oklahoma City, U.S.A.",                          // 357 -06:00
            "Omaha, U.S.A.",                                  // 358 -06:00
            "Omsk, Russia",                                   // 359 +06:00
            "Oral, Kazakhstan",                               // 360 +05:00
            "Oranjestad, Aruba",                              // 361 -04:00
            "Osaka, Japan",                                   // 362 +09:00
            "Oslo, Norway",                                   // 363 +01:00
            "Ottawa, Canada",                                 // 364 -05:00
            "Ouagadougou, Burkina Faso",                      // 365 +00:00
            "Oxnard, U.S.A.",                                 // 366 -08:00
            "Pago Pago, American Samoa",                      // 367 -11:00
            "Parakou, Benin",                                 // 368 +01:00
            "Parintins, Brazil",                              // 369 -04:00
            "Pasadena, U.S.A.",                               // 370 -08:00
            "Pavlodar, Kazakhstan",                           // 371 +05:00
            "Pawtucket, U.S.A.",                              // 372 -05:00
            "Paysandu, Uruguay",                              // 373 -03:00
            "Peja, Kosovo",                                   // 374 +01:00
            "Perm, Russia",                                   // 375 +05:00
            "Perth, Australia",                               // 376 +08:00
            "Petaluma, U.S.A.",                               // 377 -08:00
            "Petion-Ville, Haiti",                            // 378 -05:00
            "Petropavlovsk-Kamchatsky, Russia",               // 379 +12:00
            "Philadelphia, U.S.A.",                           // 380 -05:00
            "Phnom Penh, Cambodia",                           // 381 +07:00
            "Pie Town, U.S.A.",                               // 382 -07:00
            "Pittsburgh, U.S.A.",                             // 383 -05:00
            "Placentia, U.S.A.",                              // 384 -08:00
            "Plymouth, Montserrat",                           // 385 -04:00
            "Podgorica, Montenegro",                          // 386 +01:00
            "Poindimie, New Caledonia",                       // 387 +11:00
            "Ponta Delgada, Portugal",                        // 388 -01:00
            "Pontianak, Indonesia",                           // 389 +07:00
            "Port Louis, Mauritius",                          // 390 +04:00
            "Port Moresby, Papua New Guinea",                 // 391 +10:00
            "Port-au-Prince, Haiti",                          // 392 -05:00
            "Port-aux-Francais, French Southern Territories", // 393 +05:00
            "Portland, U.S.A.",                               // 394 -08:00
            "Porto Velho, Brazil",                            // 395 -04:00
            "Porto-Novo, Benin",                              // 396 +01:00
            "Prague, CzechRepublic",                          // 397 +01:00
            "Praia, Cape Verde",                              // 398 -01:00
            "Pristina, Kosovo",                               // 399 +01:00
            "Puerto Ayora, Ecuador",                          // 400 -06:00
            "Puerto Baquerizo Moreno, Ecuador",               // 401 -06:00
            "Pyongyang, North Korea",                         // 402 +08:30
            "Qingdao, China",                                 // 403 +08:00
            "Quebec City, Canada",                            // 404 -05:00
            "Quetzaltenango, Guatemala",                      // 405 -06:00
            "Quibdo, Colombia",                               // 406 -05:00
            "Quinhamel, Guinea-Bissau",                       // 407 +00:00
            "Racine, U.S.A.",                                 // 408 -06:00
            "Ramree, Myanmar",                                // 409 +06:30
            "Rankin Inlet, Canada",                           // 410 -06:00
            "Rarotonga, Cook Islands",                        // 411 -10:00
            "Recife, Brazil",                                 // 412 -03:00
            "Redding, U.S.A.",                                // 413 -08:00
            "Regina, Canada",                                 // 414 -06:00
            "Resolute, Canada",                               // 415 -06:00
            "Reykjavik, Iceland",                             // 416 +00:00
            "Riga, Latvia",                                   // 417 +02:00
            "Rikitea, French Polynesia",                      // 418 -09:00
            "Ringwood, England",                              // 419 +00:00
            "Rio Branco, Brazil",                             // 420 -05:00
            "Rio de Janeiro, Brazil",                         // 421 -03:00
            "Riyadh, Saudi Arabia",                           // 422 +03:00
            "Road Town, British Virgin Islands",              // 423 -04:00
            "Rome, Italy",                                    // 424 +01:00
            "Roseau, Dominica",                               // 425 -04:00
            "Rothera, Antarctica",                            // 426 -03:00
            "Saint-Louis, Senegal",                           // 427 +00:00
            "Saint-Pierre, Reunion",                          // 428 +04:00
            "Saint-Pierre, Saint Pierre and Miquelon",        // 429 -03:00
            "Saipan, Northern Mariana Islands",               // 430 +10:00
            "Salida, U.S.A.",                                 // 431 -07:00
            "Salihli, Turkey",                                // 432 +03:00
            "Salmiya, Kuwait",                                // 433 +03:00
            "Salo, Finland",                                  // 434 +02:00
            "Samara, Russia",                                 // 435 +04:00
            "Samarkand, Uzbekistan",                          // 436 +05:00
            "San Antonio, U.S.A.",                            // 437 -06:00
            "San Bernardino, U.S.A.",                         // 438 -08:00
            "San Bruno, U.S.A.",                              // 439 -08:00
            "San Diego, U.S.A.",                              // 440 -08:00
            "San Felipe, Mexico",                             // 441 -08:00
            "San Francisco, U.S.A.",                          // 442 -08:00
            "San Jose, Costa Rica",                           // 443 -06:00
            "San Juan de los Morros, Venezuela",              // 444 -04:00
            "San Juan, Puerto Rico",                          // 445 -04:00
            "San Luis Obispo, U.S.A.",                        // 446 -08:00
            "San Luis Potosi, Mexico",                        // 447 -06:00
            "San Marcos, U.S.A.",                             // 448 -06:00
            "San Marino, San Marino",                         // 449 +01:00
            "San Martin, U.S.A.",                             // 450 -08:00
            "San Mateo, U.S.A.",                              // 451 -08:00
            "San Miguel, U.S.A.",                             // 452 -08:00
            "San Pablo, U.S.A.",                              // 453 -08:00
            "San Pedro Sula, Honduras",                       // 454 -06:00
            "San Salvador de Jujuy, Argentina",               // 455 -03:00
            "Sanaa, Yemen",                                   // 456 +03:00
            "Santa Ana, U.S.A.",                              // 457 -08:00
            "Santa Barbara, U.S.A.",                          // 458 -08:00
            "Santa Cruz de la Sierra, Bolivia",               // 459 -04:00
            "Santa Fe, Argentina",                            // 460 -03:00
            "Santiago, Chile",                                // 461 -04:00
            "Santo Domingo, Dominican Republic",              // 462 -04:00
            "Sao Paulo, Brazil",                              // 463 -03:00
            "Sao Tome, Sao Tome and Principe",                // 464 +00:00
            "Sarajevo, Bosnia and Herzegovina",               // 465 +01:00
            "Saskatoon, Canada",                              // 466 -06:00
            "Seattle, U.S.A.",                                // 467 -08:00
            "Seoul, South Korea",                             // 468 +09:00
            "Seria, Brunei",                                  // 469 +08:00
            "Shanghai, China",                                // 470 +08:00
            "Shenzhen, China",                                // 471 +08:00
            "Sheridan, U.S.A.",                               // 472 -07:00
            "Singapore, Singapore",                           // 473 +08:00
            "Sioux City, U.S.A.",                             // 474 -06:00
            "Sitka, U.S.A.",                                  // 475 -09:00
            "Skopje, North Macedonia",                        // 476 +01:00
            "Sofia, Bulgaria",                                // 477 +02:00
            "Spearfish, U.S.A.",                              // 478 -07:00
            "St Helier, Jersey",                              // 479 +00:00
            "St. Anthony, Canada",                            // 480 -03:30
            "St. John's, Canada",                             // 481 -03:30
            "St. Louis, U.S.A.",                              // 482 -06:00
            "Stavropol, Russia",                              // 483 +03:00
            "Stellarton, Canada",                             // 484 -04:00
            "Stockholm, Sweden",                              // 485 +01:00
            "Stockton, U.S.A.",                               // 486 -08:00
            "Stratford, New Zealand",                         // 487 +12:00
            "Sturgis, U.S.A.",                                // 488 -07:00
            "Sydney, Australia",                              // 489 +10:00
            "Syowa, Antarctica",                              // 490 +03:00
            "Taiarapu-Est, French Polynesia",                 // 491 -10:00
            "Taiohae, French Polynesia",                      // 492 -09:30
            "Taipei, Taiwan",                                 // 493 +08:00
            "Tallinn, Estonia",                               // 494 +02:00
            "Tarawa, Kiribati",                               // 495 +12:00
            "Tashkent, Uzbekistan",                           // 496 +05:00
            "Tbilisi, Georgia",                               // 497 +04:00
            "Tegucigalpa, Honduras",                          // 498 -06:00
            "Tehran, Iran",                                   // 499 +03:30
            "Teseney, Eritrea",                               // 500 +03:00
            "Texarkana, U.S.A.",                              // 501 -06:00
            "Thakhek, Laos",                                  // 502 +07:00
            "The Valley, Anguilla",                           // 503 -04:00
            "Thessaloniki, Greece",                           // 504 +02:00
            "Thimphu, Bhutan",                                // 505 +06:00
            "Tiangua, Brazil",                                // 506 -03:00
            "Ticonderoga, U.S.A.",                            // 507 -05:00
            "Tieling, China",                                 // 508 +08:00
            "Tijuana, Mexico",                                // 509 -08:00
            "Tirana, Albania",                                // 510 +01:00
            "Tokyo, Japan",                                   // 511 +09:00
            "Toluca, Mexico",                                 // 512 -06:00
            "Toronto, Canada",                                // 513 -05:00
            "Torreon, Mexico",                                // 514 -06:00
            "Toulouse, France",                               // 515 +01:00
            "Triesen, Liechtenstein",                         // 516 +01:00
            "Tripoli, Libya",                                 // 517 +02:00
            "Tubarao, Brazil",                                // 518 -03:00
            "Tunis, Tunisia",                                 // 519 +01:00
            "Turin, Italy",                                   // 520 +01:00
            "Tutong, Brunei",                                 // 521 +08:00
            "Tyukalinsk, Russia",                             // 522 +06:00
            "Uberlandia, Brazil",                             // 523 -03:00
            "Uige, Angola",                                   // 524 +01:00
            "Ukiah, U.S.A.",                                  // 525 -08:00
            "Ulcinj, Montenegro",                             // 526 +01:00
            "Vacaville, U.S.A.",                              // 527 -08:00
            "Vaduz, Liechtenstein",                           // 528 +01:00
            "Valencia, Spain",                                // 529 +01:00
            "Valledupar, Colombia",                           // 530 -05:00
            "Vanino, Russia",                                 // 531 +10:00
            "Vienna, Austria",                                // 532 +01:00
            "Vientiane, Laos",                                // 533 +07:00
            "Vilnius, Lithuania",                             // 534 +02:00
            "Vineland, U.S.A.",                               // 535 -05:00
            "Vladivostok, Russia",                            // 536 +10:00
            "Volgograd, Russia",                              // 537 +03:00
            "Vostok, Antarctica",                             // 538 +06:00
            "Waitangi, New Zealand",                          // 539 +12:45
            "Walla Walla, U.S.A.",                            // 540 -08:00
            "Warsaw, Poland",                                 // 541 +01:00
            "Washington D.C., U.S.A.",                        // 542 -05:00
            "Wellington, New Zealand",                        // 543 +12:00
            "Whistler, Canada",                               // 544 -08:00
            "Willemstad, Curacao",                            // 545 -04:00
            "Winnipeg, Canada",                               // 546 -06:00
            "Wroclaw, Poland",                                // 547 +01:00
            "Xalapa, Mexico",                                 // 548 -06:00
            "Yakutat, U.S.A.",                                // 549 -09:00
            "Yakutsk, Russia",                                // 550 +09:00
            "Yamoussoukro, Ivory Coast",                      // 551 +00:00
            "Yangon, Myanmar",                                // 552 +06:30
            "Yaounde, Cameroon",                              // 553 +01:00
            "Yekaterinburg, Russia",                          // 554 +05:00
            "Yellowknife, Canada",                            // 555 -07:00
            "Yerevan, Armenia",                               // 556 +04:00
            "Yuzhno-Sakhalinsk, Russia",                      // 557 +11:00
            "Zagreb, Croatia",                                // 558 +01:00
            "Zurich, Switzerland"                             // 559 +01:00
    };
}
