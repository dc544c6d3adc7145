package com.obmedex.zefit4.utils;

/**
 * Dutch names of the places whose offsets {@link CityCountryTimeZoneUtil#timeZoneArray} holds.
 * Entry i is the place of {@link CityCountryENUtil} entry i, so this table keeps the length and
 * order of the English one (and of timeZoneArray).
 */
public interface CityCountryNLUtil {

    /**
     * "City, Country" in Dutch, in the order of the English table, with one comma between city and
     * country. No entry contains '&', and no entry is part of another, because the time zone
     * screen joins search hits with '&' and matches names with equals and contains. The comment
     * after each entry gives its index and offset.
     */
    String[] cityCountryArray = {
            "Abidjan, Ivoorkust",                             // 0 +00:00
            "Abu Dhabi, Verenigde Arabische Emiraten",        // 1 +04:00
            "Acapulco, Mexico",                               // 2 -06:00
            "Accra, Ghana",                                   // 3 +00:00
            "Acworth, Verenigde Staten",                      // 4 -05:00
            "Adak, Verenigde Staten",                         // 5 -10:00
            "Adamstown, Pitcairneilanden",                    // 6 -08:00
            "Addis Abeba, Ethiopië",                          // 7 +03:00
            "Adelaide, Australië",                            // 8 +09:30
            "Akureyri, IJsland",                              // 9 +00:00
            "Alajuela, Costa Rica",                           // 10 -06:00
            "Albuquerque, Verenigde Staten",                  // 11 -07:00
            "Alexandrië, Egypte",                             // 12 +02:00
            "Algiers, Algerije",                              // 13 +01:00
            "Alofi, Niue",                                    // 14 -11:00
            "Alytus, Litouwen",                               // 15 +02:00
            "Amsterdam, Nederland",                           // 16 +01:00
            "Anabar, Nauru",                                  // 17 +12:00
            "Anadyr, Rusland",                                // 18 +12:00
            "Anchorage, Verenigde Staten",                    // 19 -09:00
            "Angoche, Mozambique",                            // 20 +02:00
            "Arad, Roemenië",                                 // 21 +02:00
            "Archangelsk, Rusland",                           // 22 +03:00
            "Arlit, Niger",                                   // 23 +01:00
            "Arviat, Canada",                                 // 24 -06:00
            "Asmara, Eritrea",                                // 25 +03:00
            "Astrachan, Rusland",                             // 26 +04:00
            "Atlanta, Verenigde Staten",                      // 27 -05:00
            "Aveiro, Portugal",                               // 28 +00:00
            "Baboesjkin, Rusland",                            // 29 +08:00
            "Bac Ninh, Vietnam",                              // 30 +07:00
            "Bad Ischl, Oostenrijk",                          // 31 +01:00
            "Bafatá, Guinee-Bissau",                          // 32 +00:00
            "Bago, Myanmar",                                  // 33 +06:30
            "Bangui, Centraal-Afrikaanse Republiek",          // 34 +01:00
            "Barcelona, Spanje",                              // 35 +01:00
            "Barcelona, Venezuela",                           // 36 -04:00
            "Basseterre, Saint Kitts en Nevis",               // 37 -04:00
            "Peking, China",                                  // 38 +08:00
            "Beiroet, Libanon",                               // 39 +02:00
            "Belém, Brazilië",                                // 40 -03:00
            "Belize City, Belize",                            // 41 -06:00
            "Bellevue, Verenigde Staten",                     // 42 -08:00
            "Bellingham, Verenigde Staten",                   // 43 -08:00
            "Bennington, Verenigde Staten",                   // 44 -05:00
            "Berbérati, Centraal-Afrikaanse Republiek",       // 45 +01:00
            "Berlijn, Duitsland",                             // 46 +01:00
            "Billings, Verenigde Staten",                     // 47 -07:00
            "Bisjkek, Kirgizië",                              // 48 +06:00
            "Bissau, Guinee-Bissau",                          // 49 +00:00
            "Blacksburg, Verenigde Staten",                   // 50 -05:00
            "Blanc-Sablon, Canada",                           // 51 -04:00
            "Blantyre, Malawi",                               // 52 +02:00
            "Boa Vista, Brazilië",                            // 53 -04:00
            "Bogota, Colombia",                               // 54 -05:00
            "Boise, Verenigde Staten",                        // 55 -07:00
            "Boma, Congo-Kinshasa",                           // 56 +01:00
            "Boston, Verenigde Staten",                       // 57 -05:00
            "Botucatu, Brazilië",                             // 58 -03:00
            "Bouar, Centraal-Afrikaanse Republiek",           // 59 +01:00
            "Bovec, Slovenië",                                // 60 +01:00
            "Bras-Panon, Réunion",                            // 61 +04:00
            "Brisbane, Australië",                            // 62 +10:00
            "Broken Hill, Australië",                         // 63 +09:30
            "Brussel, België",                                // 64 +01:00
            "Boekarest, Roemenië",                            // 65 +02:00
            "Boedapest, Hongarije",                           // 66 +01:00
            "Buenos Aires, Argentinië",                       // 67 -03:00
            "Bujumbura, Burundi",                             // 68 +02:00
            "Burnaby, Canada",                                // 69 -08:00
            "Caïro, Egypte",                                  // 70 +02:00
            "Caldwell, Verenigde Staten",                     // 71 -07:00
            "Calgary, Canada",                                // 72 -07:00
            "Calliaqua, Saint Vincent en de Grenadines",      // 73 -04:00
            "Cambridge, Engeland",                            // 74 +00:00
            "Canberra, Australië",                            // 75 +10:00
            "Cancún, Mexico",                                 // 76 -05:00
            "Candidasa, Indonesië",                           // 77 +08:00
            "Kaapstad, Zuid-Afrika",                          // 78 +02:00
            "Caracas, Venezuela",                             // 79 -04:00
            "Carcassonne, Frankrijk",                         // 80 +01:00
            "Cardiff, Wales",                                 // 81 +00:00
            "Cascade, Norfolkeiland",                         // 82 +11:00
            "Castries, Saint Lucia",                          // 83 -04:00
            "Catamarca, Argentinië",                          // 84 -03:00
            "Catania, Italië",                                // 85 +01:00
            "Cayenne, Frans-Guyana",                          // 86 -03:00
            "Celaya, Mexico",                                 // 87 -06:00
            "Celje, Slovenië",                                // 88 +01:00
            "Chambersburg, Verenigde Staten",                 // 89 -05:00
            "Chañaral, Chili",                                // 90 -04:00
            "Charleston, Nieuw-Zeeland",                      // 91 +12:00
            "Chengdu, China",                                 // 92 +08:00
            "Chennai, India",                                 // 93 +05:30
            "Chiang Mai, Thailand",                           // 94 +07:00
            "Chicago, Verenigde Staten",                      // 95 -06:00
            "Chimayo, Verenigde Staten",                      // 96 -07:00
            "Chisinau, Moldavië",                             // 97 +02:00
            "Tsjita, Rusland",                                // 98 +09:00
            "Choibalsan, Mongolië",                           // 99 +08:00
            "Chongqing, China",                               // 100 +08:00
            "Christiansted, Amerikaanse Maagdeneilanden",     // 101 -04:00
            "Churchill, Australië",                           // 102 +10:00
            "Ciudad Juárez, Mexico",                          // 103 -07:00
            "Cleveland, Verenigde Staten",                    // 104 -05:00
            "Cochabamba, Bolivia",                            // 105 -04:00
            "Colombo, Sri Lanka",                             // 106 +05:30
            "Colón, Panama",                                  // 107 -05:00
            "Conakry, Guinee",                                // 108 +00:00
            "Constantine, Algerije",                          // 109 +01:00
            "Kopenhagen, Denemarken",                         // 110 +01:00
            "Cork, Ierland",                                  // 111 +00:00
            "Corrales, Verenigde Staten",                     // 112 -07:00
            "Cotonou, Benin",                                 // 113 +01:00
            "Council Bluffs, Verenigde Staten",               // 114 -06:00
            "Coyah, Guinee",                                  // 115 +00:00
            "Cruzeiro do Sul, Brazilië",                      // 116 -05:00
            "Dakar, Senegal",                                 // 117 +00:00
            "Dalanzadgad, Mongolië",                          // 118 +08:00
            "Dallas, Verenigde Staten",                       // 119 -06:00
            "Daly City, Verenigde Staten",                    // 120 -08:00
            "Damietta, Egypte",                               // 121 +02:00
            "Danmarkshavn, Groenland",                        // 122 +00:00
            "Dar es Salaam, Tanzania",                        // 123 +03:00
            "Darwin, Australië",                              // 124 +09:30
            "Davis, Antarctica",                              // 125 +07:00
            "Davis, Verenigde Staten",                        // 126 -08:00
            "Dawson Creek, Canada",                           // 127 -07:00
            "Del Rio, Verenigde Staten",                      // 128 -06:00
            "Denver, Verenigde Staten",                       // 129 -07:00
            "Detroit, Verenigde Staten",                      // 130 -05:00
            "Dhaka, Bangladesh",                              // 131 +06:00
            "Diego Garcia, Brits Indische Oceaanterritorium", // 132 +06:00
            "Divo, Ivoorkust",                                // 133 +00:00
            "Djibouti, Djibouti",                             // 134 +03:00
            "Dodoma, Tanzania",                               // 135 +03:00
            "Doha, Qatar",                                    // 136 +03:00
            "Dolisie, Congo-Brazzaville",                     // 137 +01:00
            "Douala, Kameroen",                               // 138 +01:00
            "Dubai, Verenigde Arabische Emiraten",            // 139 +04:00
            "Dublin, Ierland",                                // 140 +00:00
            "Dungog, Australië",                              // 141 +10:00
            "Doesjanbe, Tadzjikistan",                        // 142 +05:00
            "Easton, Verenigde Staten",                       // 143 -05:00
            "Edinburgh, Schotland",                           // 144 +00:00
            "Edmonton, Canada",                               // 145 -07:00
            "Efate, Vanuatu",                                 // 146 +11:00
            "Eirunepé, Brazilië",                             // 147 -05:00
            "El Paso, Verenigde Staten",                      // 148 -07:00
            "Escaldes-Engordany, Andorra",                    // 149 +01:00
            "Eucla, Australië",                               // 150 +08:45
            "Fakaofo, Tokelau",                               // 151 +13:00
            "Feira de Santana, Brazilië",                     // 152 -03:00
            "Florence, Italië",                               // 153 +01:00
            "Fort Smith, Canada",                             // 154 -07:00
            "Fort-de-France, Martinique",                     // 155 -04:00
            "Fortaleza, Brazilië",                            // 156 -03:00
            "Fortuna, Verenigde Staten",                      // 157 -08:00
            "Frankfurt am Main, Duitsland",                   // 158 +01:00
            "Freetown, Sierra Leone",                         // 159 +00:00
            "Fresno, Verenigde Staten",                       // 160 -08:00
            "Funchal, Portugal",                              // 161 +00:00
            "Gaborone, Botswana",                             // 162 +02:00
            "Galveston, Verenigde Staten",                    // 163 -06:00
            "Garowe, Somalië",                                // 164 +03:00
            "Gdańsk, Polen",                                  // 165 +01:00
            "Genève, Zwitserland",                            // 166 +01:00
            "George Town, Kaaimaneilanden",                   // 167 -05:00
            "Georgetown, Guyana",                             // 168 -04:00
            "Gibraltar, Gibraltar",                           // 169 +01:00
            "Glace Bay, Canada",                              // 170 -04:00
            "Göteborg, Zweden",                               // 171 +01:00
            "Granada, Nicaragua",                             // 172 -06:00
            "Grytviken, Zuid-Georgië",                        // 173 -02:00
            "Guatemala-Stad, Guatemala",                      // 174 -06:00
            "Gunnedah, Australië",                            // 175 +10:00
            "Gurnee, Verenigde Staten",                       // 176 -06:00
            "Guthrie, Verenigde Staten",                      // 177 -06:00
            "Hagerstown, Verenigde Staten",                   // 178 -05:00
            "Halifax, Canada",                                // 179 -04:00
            "Hamilton, Bermuda",                              // 180 -04:00
            "Hammamet, Tunesië",                              // 181 +01:00
            "Hampton, Verenigde Staten",                      // 182 -05:00
            "Hanoi, Vietnam",                                 // 183 +07:00
            "Happy Valley-Goose Bay, Canada",                 // 184 -04:00
            "Harare, Zimbabwe",                               // 185 +02:00
            "Harbin, China",                                  // 186 +08:00
            "Havana, Cuba",                                   // 187 -05:00
            "Hawaiian Gardens, Verenigde Staten",             // 188 -08:00
            "Hawalli, Koeweit",                               // 189 +03:00
            "Hefei, China",                                   // 190 +08:00
            "Helsinki, Finland",                              // 191 +02:00
            "Heraklion, Griekenland",                         // 192 +02:00
            "Hermosillo, Mexico",                             // 193 -07:00
            "Ho Chi Minhstad, Vietnam",                       // 194 +07:00
            "Hobart, Australië",                              // 195 +10:00
            "Hongkong, China",                                // 196 +08:00
            "Honiara, Salomonseilanden",                      // 197 +11:00
            "Honolulu, Verenigde Staten",                     // 198 -10:00
            "Houston, Verenigde Staten",                      // 199 -06:00
            "Huế, Vietnam",                                   // 200 +07:00
            "Indianapolis, Verenigde Staten",                 // 201 -05:00
            "Inuvik, Canada",                                 // 202 -07:00
            "Iqaluit, Canada",                                // 203 -05:00
            "Ise, Japan",                                     // 204 +09:00
            "Islamabad, Pakistan",                            // 205 +05:00
            "Istanboel, Turkije",                             // 206 +03:00
            "Jajce, Bosnië en Herzegovina",                   // 207 +01:00
            "Jakarta, Indonesië",                             // 208 +07:00
            "Jamestown, Sint-Helena",                         // 209 +00:00
            "Jayapura, Indonesië",                            // 210 +09:00
            "Djedda, Saoedi-Arabië",                          // 211 +03:00
            "Jeruzalem, Israël",                              // 212 +02:00
            "Jinja, Oeganda",                                 // 213 +03:00
            "Juneau, Verenigde Staten",                       // 214 -09:00
            "Kabul, Afghanistan",                             // 215 +04:30
            "Kaliningrad, Rusland",                           // 216 +02:00
            "Kampala, Oeganda",                               // 217 +03:00
            "Kanton, Kiribati",                               // 218 +13:00
            "Karachi, Pakistan",                              // 219 +05:00
            "Karratha, Australië",                            // 220 +08:00
            "Kathmandu, Nepal",                               // 221 +05:45
            "Kazan, Rusland",                                 // 222 +03:00
            "Khartoem, Soedan",                               // 223 +02:00
            "Kigali, Rwanda",                                 // 224 +02:00
            "Kingston, Jamaica",                              // 225 -05:00
            "Kingston, Norfolkeiland",                        // 226 +11:00
            "Kingstown, Saint Vincent en de Grenadines",      // 227 -04:00
            "Kinshasa, Congo-Kinshasa",                       // 228 +01:00
            "Kiritimati, Kiribati",                           // 229 +14:00
            "Kirksville, Verenigde Staten",                   // 230 -06:00
            "Kokomo, Verenigde Staten",                       // 231 -05:00
            "Calcutta, India",                                // 232 +05:30
            "Koror, Palau",                                   // 233 +09:00
            "Korsakov, Rusland",                              // 234 +11:00
            "Krakau, Polen",                                  // 235 +01:00
            "Kralendijk, Bonaire",                            // 236 -04:00
            "Krasnojarsk, Rusland",                           // 237 +07:00
            "Kuala Lumpur, Maleisië",                         // 238 +08:00
            "Kuching, Maleisië",                              // 239 +08:00
            "Koeweit-Stad, Koeweit",                          // 240 +03:00
            "Kwajalein, Marshalleilanden",                    // 241 +12:00
            "Kyzyl-Kija, Kirgizië",                           // 242 +06:00
            "La Paz, Bolivia",                                // 243 -04:00
            "La Rioja, Argentinië",                           // 244 -03:00
            "Lagos, Nigeria",                                 // 245 +01:00
            "Las Vegas, Verenigde Staten",                    // 246 -08:00
            "León, Nicaragua",                                // 247 -06:00
            "Leonora, Australië",                             // 248 +08:00
            "Libreville, Gabon",                              // 249 +01:00
            "Lima, Peru",                                     // 250 -05:00
            "Lismore, Australië",                             // 251 +10:00
            "Liverpool, Engeland",                            // 252 +00:00
            "Livingston, Guatemala",                          // 253 -06:00
            "Ljubljana, Slovenië",                            // 254 +01:00
            "Lomé, Togo",                                     // 255 +00:00
            "Londen, Engeland",                               // 256 +00:00
            "Longyearbyen, Noorwegen",                        // 257 +01:00
            "Lord Howe-eiland, Australië",                    // 258 +10:30
            "Los Altos, Verenigde Staten",                    // 259 -08:00
            "Los Angeles, Verenigde Staten",                  // 260 -08:00
            "Los Banos, Verenigde Staten",                    // 261 -08:00
            "Louisville, Verenigde Staten",                   // 262 -05:00
            "Lulu Island, Verenigde Arabische Emiraten",      // 263 +04:00
            "Lund, Zweden",                                   // 264 +01:00
            "Lusaka, Zambia",                                 // 265 +02:00
            "Lusambo, Congo-Kinshasa",                        // 266 +02:00
            "Luxemburg, Luxemburg",                           // 267 +01:00
            "Lyon, Frankrijk",                                // 268 +01:00
            "Macau, China",                                   // 269 +08:00
            "Maceió, Brazilië",                               // 270 -03:00
            "Madang, Papoea-Nieuw-Guinea",                    // 271 +10:00
            "Madison, Verenigde Staten",                      // 272 -06:00
            "Mafeteng, Lesotho",                              // 273 +02:00
            "Magadan, Rusland",                               // 274 +11:00
            "Majuro, Marshalleilanden",                       // 275 +12:00
            "Makassar, Indonesië",                            // 276 +08:00
            "Malabo, Equatoriaal-Guinea",                     // 277 +01:00
            "Malé, Maldiven",                                 // 278 +05:00
            "Malmö, Zweden",                                  // 279 +01:00
            "Mamoudzou, Mayotte",                             // 280 +03:00
            "Managua, Nicaragua",                             // 281 -06:00
            "Manama, Bahrein",                                // 282 +03:00
            "Manaus, Brazilië",                               // 283 -04:00
            "Manilla, Filipijnen",                            // 284 +08:00
            "Maputo, Mozambique",                             // 285 +02:00
            "Marblehead, Verenigde Staten",                   // 286 -05:00
            "Marib, Jemen",                                   // 287 +03:00
            "Marigot, Saint-Martin",                          // 288 -04:00
            "Marlborough, Engeland",                          // 289 +00:00
            "Marseille, Frankrijk",                           // 290 +01:00
            "Maseru, Lesotho",                                // 291 +02:00
            "Mata-Utu, Wallis en Futuna",                     // 292 +12:00
            "Matamoros, Mexico",                              // 293 -06:00
            "Mawson, Antarctica",                             // 294 +05:00
            "Mazatenango, Guatemala",                         // 295 -06:00
            "Mbabane, Eswatini",                              // 296 +02:00
            "McMurdo Station, Antarctica",                    // 297 +12:00
            "Mekka, Saoedi-Arabië",                           // 298 +03:00
            "Melbourne, Australië",                           // 299 +10:00
            "Memphis, Verenigde Staten",                      // 300 -06:00
            "Mendoza, Argentinië",                            // 301 -03:00
            "Merced, Verenigde Staten",                       // 302 -08:00
            "Mérida, Mexico",                                 // 303 -06:00
            "Merriam, Verenigde Staten",                      // 304 -06:00
            "Merzouga, Marokko",                              // 305 +01:00
            "Metlakatla, Verenigde Staten",                   // 306 -09:00
            "Mexicali, Mexico",                               // 307 -08:00
            "Mexico-Stad, Mexico",                            // 308 -06:00
            "Miami, Verenigde Staten",                        // 309 -05:00
            "Milaan, Italië",                                 // 310 +01:00
            "Milwaukee, Verenigde Staten",                    // 311 -06:00
            "Minatitlán, Mexico",                             // 312 -06:00
            "Minneapolis, Verenigde Staten",                  // 313 -06:00
            "Minsk, Wit-Rusland",                             // 314 +03:00
            "Mogadishu, Somalië",                             // 315 +03:00
            "Monaco, Monaco",                                 // 316 +01:00
            "Moncton, Canada",                                // 317 -04:00
            "Monrovia, Liberia",                              // 318 +00:00
            "Monterey, Verenigde Staten",                     // 319 -08:00
            "Monterrey, Mexico",                              // 320 -06:00
            "Montevideo, Uruguay",                            // 321 -03:00
            "Montreal, Canada",                               // 322 -05:00
            "Monze, Zambia",                                  // 323 +02:00
            "Morgantown, Verenigde Staten",                   // 324 -05:00
            "Moroni, Comoren",                                // 325 +03:00
            "Moskou, Rusland",                                // 326 +03:00
            "Mountain View, Verenigde Staten",                // 327 -08:00
            "Mumbai, India",                                  // 328 +05:30
            "München, Duitsland",                             // 329 +01:00
            "Masqat, Oman",                                   // 330 +04:00
            "Nairobi, Kenia",                                 // 331 +03:00
            "Nalaich, Mongolië",                              // 332 +08:00
            "Nanaimo, Canada",                                // 333 -08:00
            "Napels, Italië",                                 // 334 +01:00
            "Nashville, Verenigde Staten",                    // 335 -06:00
            "Nassau, Bahama's",                               // 336 -05:00
            "Natitingou, Benin",                              // 337 +01:00
            "Nausori, Fiji",                                  // 338 +12:00
            "Neum, Bosnië en Herzegovina",                    // 339 +01:00
            "New Delhi, India",                               // 340 +05:30
            "New Orleans, Verenigde Staten",                  // 341 -06:00
            "New Ulm, Verenigde Staten",                      // 342 -06:00
            "New York, Verenigde Staten",                     // 343 -05:00
            "Niamey, Niger",                                  // 344 +01:00
            "Nicosia, Cyprus",                                // 345 +02:00
            "Norfolk, Verenigde Staten",                      // 346 -05:00
            "North Pole, Verenigde Staten",                   // 347 -09:00
            "Nouakchott, Mauritanië",                         // 348 +00:00
            "Nouméa, Nieuw-Caledonië",                        // 349 +11:00
            "Novato, Verenigde Staten",                       // 350 -08:00
            "Novosibirsk, Rusland",                           // 351 +07:00
            "Nuku'alofa, Tonga",                              // 352 +13:00
            "Oberá, Argentinië",                              // 353 -03:00
            "Oceanside, Verenigde Staten",                    // 354 -08:00
            "Ocosingo, Mexico",                               // 355 -06:00
            "Ogden, Verenigde Staten",                        // 356 -07:00
            "Oklahoma City, Verenigde Staten",                // 357 -06:00
            "Omaha, Verenigde Staten",                        // 358 -06:00
            "Omsk, Rusland",                                  // 359 +06:00
            "Oral, Kazachstan",                               // 360 +05:00
            "Oranjestad, Aruba",                              // 361 -04:00
            "Osaka, Japan",                                   // 362 +09:00
            "Oslo, Noorwegen",                                // 363 +01:00
            "Ottawa, Canada",                                 // 364 -05:00
            "Ouagadougou, Burkina Faso",                      // 365 +00:00
            "Oxnard, Verenigde Staten",                       // 366 -08:00
            "Pago Pago, Amerikaans-Samoa",                    // 367 -11:00
            "Parakou, Benin",                                 // 368 +01:00
            "Parintins, Brazilië",                            // 369 -04:00
            "Pasadena, Verenigde Staten",                     // 370 -08:00
            "Pavlodar, Kazachstan",                           // 371 +05:00
            "Pawtucket, Verenigde Staten",                    // 372 -05:00
            "Paysandú, Uruguay",                              // 373 -03:00
            "Peja, Kosovo",                                   // 374 +01:00
            "Perm, Rusland",                                  // 375 +05:00
            "Perth, Australië",                               // 376 +08:00
            "Petaluma, Verenigde Staten",                     // 377 -08:00
            "Pétion-Ville, Haïti",                            // 378 -05:00
            "Petropavlovsk-Kamtsjatski, Rusland",             // 379 +12:00
            "Philadelphia, Verenigde Staten",                 // 380 -05:00
            "Phnom-Penh, Cambodja",                           // 381 +07:00
            "Pie Town, Verenigde Staten",                     // 382 -07:00
            "Pittsburgh, Verenigde Staten",                   // 383 -05:00
            "Placentia, Verenigde Staten",                    // 384 -08:00
            "Plymouth, Montserrat",                           // 385 -04:00
            "Podgorica, Montenegro",                          // 386 +01:00
            "Poindimié, Nieuw-Caledonië",                     // 387 +11:00
            "Ponta Delgada, Portugal",                        // 388 -01:00
            "Pontianak, Indonesië",                           // 389 +07:00
            "Port Louis, Mauritius",                          // 390 +04:00
            "Port Moresby, Papoea-Nieuw-Guinea",              // 391 +10:00
            "Port-au-Prince, Haïti",                          // 392 -05:00
            "Port-aux-Français, Franse Zuidelijke en Antarctische Gebieden", // 393 +05:00
            "Portland, Verenigde Staten",                     // 394 -08:00
            "Porto Velho, Brazilië",                          // 395 -04:00
            "Porto-Novo, Benin",                              // 396 +01:00
            "Praag, Tsjechië",                                // 397 +01:00
            "Praia, Kaapverdië",                              // 398 -01:00
            "Pristina, Kosovo",                               // 399 +01:00
            "Puerto Ayora, Ecuador",                          // 400 -06:00
            "Puerto Baquerizo Moreno, Ecuador",               // 401 -06:00
            "Pyongyang, Noord-Korea",                         // 402 +08:30
            "Qingdao, China",                                 // 403 +08:00
            "Quebec, Canada",                                 // 404 -05:00
            "Quetzaltenango, Guatemala",                      // 405 -06:00
            "Quibdó, Colombia",                               // 406 -05:00
            "Quinhamel, Guinee-Bissau",                       // 407 +00:00
            "Racine, Verenigde Staten",                       // 408 -06:00
            "Ramree, Myanmar",                                // 409 +06:30
            "Rankin Inlet, Canada",                           // 410 -06:00
            "Rarotonga, Cookeilanden",                        // 411 -10:00
            "Recife, Brazilië",                               // 412 -03:00
            "Redding, Verenigde Staten",                      // 413 -08:00
            "Regina, Canada",                                 // 414 -06:00
            "Resolute, Canada",                               // 415 -06:00
            "Reykjavik, IJsland",                             // 416 +00:00
            "Riga, Letland",                                  // 417 +02:00
            "Rikitea, Frans-Polynesië",                       // 418 -09:00
            "Ringwood, Engeland",                             // 419 +00:00
            "Rio Branco, Brazilië",                           // 420 -05:00
            "Rio de Janeiro, Brazilië",                       // 421 -03:00
            "Riyad, Saoedi-Arabië",                           // 422 +03:00
            "Road Town, Britse Maagdeneilanden",              // 423 -04:00
            "Rome, Italië",                                   // 424 +01:00
            "Roseau, Dominica",                               // 425 -04:00
            "Rothera, Antarctica",                            // 426 -03:00
            "Saint-Louis, Senegal",                           // 427 +00:00
            "Saint-Pierre, Réunion",                          // 428 +04:00
            "Saint-Pierre, Saint-Pierre en Miquelon",         // 429 -03:00
            "Saipan, Noordelijke Marianen",                   // 430 +10:00
            "Salida, Verenigde Staten",                       // 431 -07:00
            "Salihli, Turkije",                               // 432 +03:00
            "Salmiya, Koeweit",                               // 433 +03:00
            "Salo, Finland",                                  // 434 +02:00
            "Samara, Rusland",                                // 435 +04:00
            "Samarkand, Oezbekistan",                         // 436 +05:00
            "San Antonio, Verenigde Staten",                  // 437 -06:00
            "San Bernardino, Verenigde Staten",               // 438 -08:00
            "San Bruno, Verenigde Staten",                    // 439 -08:00
            "San Diego, Verenigde Staten",                    // 440 -08:00
            "San Felipe, Mexico",                             // 441 -08:00
            "San Francisco, Verenigde Staten",                // 442 -08:00
            "San José, Costa Rica",                           // 443 -06:00
            "San Juan de los Morros, Venezuela",              // 444 -04:00
            "San Juan, Puerto Rico",                          // 445 -04:00
            "San Luis Obispo, Verenigde Staten",              // 446 -08:00
            "San Luis Potosí, Mexico",                        // 447 -06:00
            "San Marcos, Verenigde Staten",                   // 448 -06:00
            "San Marino, San Marino",                         // 449 +01:00
            "San Martin, Verenigde Staten",                   // 450 -08:00
            "San Mateo, Verenigde Staten",                    // 451 -08:00
            "San Miguel, Verenigde Staten",                   // 452 -08:00
            "San Pablo, Verenigde Staten",                    // 453 -08:00
            "San Pedro Sula, Honduras",                       // 454 -06:00
            "San Salvador de Jujuy, Argentinië",              // 455 -03:00
            "Sanaa, Jemen",                                   // 456 +03:00
            "Santa Ana, Verenigde Staten",                    // 457 -08:00
            "Santa Barbara, Verenigde Staten",                // 458 -08:00
            "Santa Cruz de la Sierra, Bolivia",               // 459 -04:00
            "Santa Fe, Argentinië",                           // 460 -03:00
            "Santiago, Chili",                                // 461 -04:00
            "Santo Domingo, Dominicaanse Republiek",          // 462 -04:00
            "São Paulo, Brazilië",                            // 463 -03:00
            "São Tomé, Sao Tomé en Principe",                 // 464 +00:00
            "Sarajevo, Bosnië en Herzegovina",                // 465 +01:00
            "Saskatoon, Canada",                              // 466 -06:00
            "Seattle, Verenigde Staten",                      // 467 -08:00
            "Seoel, Zuid-Korea",                              // 468 +09:00
            "Seria, Brunei",                                  // 469 +08:00
            "Shanghai, China",                                // 470 +08:00
            "Shenzhen, China",                                // 471 +08:00
            "Sheridan, Verenigde Staten",                     // 472 -07:00
            "Singapore, Singapore",                           // 473 +08:00
            "Sioux City, Verenigde Staten",                   // 474 -06:00
            "Sitka, Verenigde Staten",                        // 475 -09:00
            "Skopje, Noord-Macedonië",                        // 476 +01:00
            "Sofia, Bulgarije",                               // 477 +02:00
            "Spearfish, Verenigde Staten",                    // 478 -07:00
            "Saint Helier, Jersey",                           // 479 +00:00
            "St. Anthony, Canada",                            // 480 -03:30
            "St. John's, Canada",                             // 481 -03:30
            "Saint Louis, Verenigde Staten",                  // 482 -06:00
            "Stavropol, Rusland",                             // 483 +03:00
            "Stellarton, Canada",                             // 484 -04:00
            "Stockholm, Zweden",                              // 485 +01:00
            "Stockton, Verenigde Staten",                     // 486 -08:00
            "Stratford, Nieuw-Zeeland",                       // 487 +12:00
            "Sturgis, Verenigde Staten",                      // 488 -07:00
            "Sydney, Australië",                              // 489 +10:00
            "Syowa, Antarctica",                              // 490 +03:00
            "Taiarapu-Est, Frans-Polynesië",                  // 491 -10:00
            "Taiohae, Frans-Polynesië",                       // 492 -09:30
            "Taipei, Taiwan",                                 // 493 +08:00
            "Tallinn, Estland",                               // 494 +02:00
            "Tarawa, Kiribati",                               // 495 +12:00
            "Tasjkent, Oezbekistan",                          // 496 +05:00
            "Tbilisi, Georgië",                               // 497 +04:00
            "Tegucigalpa, Honduras",                          // 498 -06:00
            "Teheran, Iran",                                  // 499 +03:30
            "Teseney, Eritrea",                               // 500 +03:00
            "Texarkana, Verenigde Staten",                    // 501 -06:00
            "Thakhek, Laos",                                  // 502 +07:00
            "The Valley, Anguilla",                           // 503 -04:00
            "Thessaloniki, Griekenland",                      // 504 +02:00
            "Thimphu, Bhutan",                                // 505 +06:00
            "Tianguá, Brazilië",                              // 506 -03:00
            "Ticonderoga, Verenigde Staten",                  // 507 -05:00
            "Tieling, China",                                 // 508 +08:00
            "Tijuana, Mexico",                                // 509 -08:00
            "Tirana, Albanië",                                // 510 +01:00
            "Tokio, Japan",                                   // 511 +09:00
            "Toluca, Mexico",                                 // 512 -06:00
            "Toronto, Canada",                                // 513 -05:00
            "Torreón, Mexico",                                // 514 -06:00
            "Toulouse, Frankrijk",                            // 515 +01:00
            "Triesen, Liechtenstein",                         // 516 +01:00
            "Tripoli, Libië",                                 // 517 +02:00
            "Tubarão, Brazilië",                              // 518 -03:00
            "Tunis, Tunesië",                                 // 519 +01:00
            "Turijn, Italië",                                 // 520 +01:00
            "Tutong, Brunei",                                 // 521 +08:00
            "Tjoekalinsk, Rusland",                           // 522 +06:00
            "Uberlândia, Brazilië",                           // 523 -03:00
            "Uíge, Angola",                                   // 524 +01:00
            "Ukiah, Verenigde Staten",                        // 525 -08:00
            "Ulcinj, Montenegro",                             // 526 +01:00
            "Vacaville, Verenigde Staten",                    // 527 -08:00
            "Vaduz, Liechtenstein",                           // 528 +01:00
            "Valencia, Spanje",                               // 529 +01:00
            "Valledupar, Colombia",                           // 530 -05:00
            "Vanino, Rusland",                                // 531 +10:00
            "Wenen, Oostenrijk",                              // 532 +01:00
            "Vientiane, Laos",                                // 533 +07:00
            "Vilnius, Litouwen",                              // 534 +02:00
            "Vineland, Verenigde Staten",                     // 535 -05:00
            "Vladivostok, Rusland",                           // 536 +10:00
            "Wolgograd, Rusland",                             // 537 +03:00
            "Vostok, Antarctica",                             // 538 +06:00
            "Waitangi, Nieuw-Zeeland",                        // 539 +12:45
            "Walla Walla, Verenigde Staten",                  // 540 -08:00
            "Warschau, Polen",                                // 541 +01:00
            "Washington D.C., Verenigde Staten",              // 542 -05:00
            "Wellington, Nieuw-Zeeland",                      // 543 +12:00
            "Whistler, Canada",                               // 544 -08:00
            "Willemstad, Curaçao",                            // 545 -04:00
            "Winnipeg, Canada",                               // 546 -06:00
            "Wrocław, Polen",                                 // 547 +01:00
            "Xalapa, Mexico",                                 // 548 -06:00
            "Yakutat, Verenigde Staten",                      // 549 -09:00
            "Jakoetsk, Rusland",                              // 550 +09:00
            "Yamoussoukro, Ivoorkust",                        // 551 +00:00
            "Yangon, Myanmar",                                // 552 +06:30
            "Yaoundé, Kameroen",                              // 553 +01:00
            "Jekaterinenburg, Rusland",                       // 554 +05:00
            "Yellowknife, Canada",                            // 555 -07:00
            "Jerevan, Armenië",                               // 556 +04:00
            "Joezjno-Sachalinsk, Rusland",                    // 557 +11:00
            "Zagreb, Kroatië",                                // 558 +01:00
            "Zürich, Zwitserland"                             // 559 +01:00
    };
}
