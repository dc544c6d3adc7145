package com.obmedex.zefit4.utils;

/**
 * Italian names of the places whose offsets {@link CityCountryTimeZoneUtil#timeZoneArray} holds.
 * Entry i is the place of {@link CityCountryENUtil#cityCountryArray} entry i, so its standard
 * offset is timeZoneArray[i]; the three arrays must keep the same length and order.
 */
public interface CityCountryITUtil {

    /**
     * "City, Country" in Italian (e.g. "Ginevra, Svizzera"), in the order of the English table. The one
     * comma separates city and country, which FormatUtil.checkSummerTime splits on; it looks
     * countries up by their English names, so it finds none of these. No entry contains '&',
     * and no entry is part of another, because the time zone screen joins search hits with '&'
     * and matches names with equals and contains. The comment after each entry gives its index
     * and offset.
     */
    String[] cityCountryArray = {
            "Abidjan, Costa d'Avorio",                                 // 0 +00:00
            "Abu Dhabi, Emirati Arabi Uniti",                          // 1 +04:00
            "Acapulco, Messico",                                       // 2 -06:00
            "Accra, Ghana",                                            // 3 +00:00
            "Acworth, Stati Uniti",                                    // 4 -05:00
            "Adak, Stati Uniti",                                       // 5 -10:00
            "Adamstown, Isole Pitcairn",                               // 6 -08:00
            "Addis Abeba, Etiopia",                                    // 7 +03:00
            "Adelaide, Australia",                                     // 8 +09:30
            "Akureyri, Islanda",                                       // 9 +00:00
            "Alajuela, Costa Rica",                                    // 10 -06:00
            "Albuquerque, Stati Uniti",                                // 11 -07:00
            "Alessandria, Egitto",                                     // 12 +02:00
            "Algeri, Algeria",                                         // 13 +01:00
            "Alofi, Niue",                                             // 14 -11:00
            "Alytus, Lituania",                                        // 15 +02:00
            "Amsterdam, Paesi Bassi",                                  // 16 +01:00
            "Anabar, Nauru",                                           // 17 +12:00
            "Anadyr', Russia",                                         // 18 +12:00
            "Anchorage, Stati Uniti",                                  // 19 -09:00
            "Angoche, Mozambico",                                      // 20 +02:00
            "Arad, Romania",                                           // 21 +02:00
            "Arcangelo, Russia",                                       // 22 +03:00
            "Arlit, Niger",                                            // 23 +01:00
            "Arviat, Canada",                                          // 24 -06:00
            "Asmara, Eritrea",                                         // 25 +03:00
            "Astrachan', Russia",                                      // 26 +04:00
            "Atlanta, Stati Uniti",                                    // 27 -05:00
            "Aveiro, Portogallo",                                      // 28 +00:00
            "Babuškin, Russia",                                        // 29 +08:00
            "Bac Ninh, Vietnam",                                       // 30 +07:00
            "Bad Ischl, Austria",                                      // 31 +01:00
            "Bafatá, Guinea-Bissau",                                   // 32 +00:00
            "Bago, Birmania",                                          // 33 +06:30
            "Bangui, Repubblica Centrafricana",                        // 34 +01:00
            "Barcellona, Spagna",                                      // 35 +01:00
            "Barcelona, Venezuela",                                    // 36 -04:00
            "Basseterre, Saint Kitts e Nevis",                         // 37 -04:00
            "Pechino, Cina",                                           // 38 +08:00
            "Beirut, Libano",                                          // 39 +02:00
            "Belém, Brasile",                                          // 40 -03:00
            "Belize City, Belize",                                     // 41 -06:00
            "Bellevue, Stati Uniti",                                   // 42 -08:00
            "Bellingham, Stati Uniti",                                 // 43 -08:00
            "Bennington, Stati Uniti",                                 // 44 -05:00
            "Berberati, Repubblica Centrafricana",                     // 45 +01:00
            "Berlino, Germania",                                       // 46 +01:00
            "Billings, Stati Uniti",                                   // 47 -07:00
            "Biškek, Kirghizistan",                                    // 48 +06:00
            "Bissau, Guinea-Bissau",                                   // 49 +00:00
            "Blacksburg, Stati Uniti",                                 // 50 -05:00
            "Blanc-Sablon, Canada",                                    // 51 -04:00
            "Blantyre, Malawi",                                        // 52 +02:00
            "Boa Vista, Brasile",                                      // 53 -04:00
            "Bogotà, Colombia",                                        // 54 -05:00
            "Boise, Stati Uniti",                                      // 55 -07:00
            "Boma, Repubblica Democratica del Congo",                  // 56 +01:00
            "Boston, Stati Uniti",                                     // 57 -05:00
            "Botucatu, Brasile",                                       // 58 -03:00
            "Bouar, Repubblica Centrafricana",                         // 59 +01:00
            "Bovec, Slovenia",                                         // 60 +01:00
            "Bras-Panon, Riunione",                                    // 61 +04:00
            "Brisbane, Australia",                                     // 62 +10:00
            "Broken Hill, Australia",                                  // 63 +09:30
            "Bruxelles, Belgio",                                       // 64 +01:00
            "Bucarest, Romania",                                       // 65 +02:00
            "Budapest, Ungheria",                                      // 66 +01:00
            "Buenos Aires, Argentina",                                 // 67 -03:00
            "Bujumbura, Burundi",                                      // 68 +02:00
            "Burnaby, Canada",                                         // 69 -08:00
            "Il Cairo, Egitto",                                        // 70 +02:00
            "Caldwell, Stati Uniti",                                   // 71 -07:00
            "Calgary, Canada",                                         // 72 -07:00
            "Calliaqua, Saint Vincent e Grenadine",                    // 73 -04:00
            "Cambridge, Inghilterra",                                  // 74 +00:00
            "Canberra, Australia",                                     // 75 +10:00
            "Cancún, Messico",                                         // 76 -05:00
            "Candidasa, Indonesia",                                    // 77 +08:00
            "Città del Capo, Sudafrica",                               // 78 +02:00
            "Caracas, Venezuela",                                      // 79 -04:00
            "Carcassonne, Francia",                                    // 80 +01:00
            "Cardiff, Galles",                                         // 81 +00:00
            "Cascade, Isola Norfolk",                                  // 82 +11:00
            "Castries, Santa Lucia",                                   // 83 -04:00
            "Catamarca, Argentina",                                    // 84 -03:00
            "Catania, Italia",                                         // 85 +01:00
            "Caienna, Guyana francese",                                // 86 -03:00
            "Celaya, Messico",                                         // 87 -06:00
            "Celje, Slovenia",                                         // 88 +01:00
            "Chambersburg, Stati Uniti",                               // 89 -05:00
            "Chañaral, Cile",                                          // 90 -04:00
            "Charleston, Nuova Zelanda",                               // 91 +12:00
            "Chengdu, Cina",                                           // 92 +08:00
            "Chennai, India",                                          // 93 +05:30
            "Chiang Mai, Thailandia",                                  // 94 +07:00
            "Chicago, Stati Uniti",                                    // 95 -06:00
            "Chimayo, Stati Uniti",                                    // 96 -07:00
            "Chișinău, Moldavia",                                      // 97 +02:00
            "Čita, Russia",                                            // 98 +09:00
            "Čojbalsan, Mongolia",                                     // 99 +08:00
            "Chongqing, Cina",                                         // 100 +08:00
            "Christiansted, Isole Vergini americane",                  // 101 -04:00
            "Churchill, Australia",                                    // 102 +10:00
            "Ciudad Juárez, Messico",                                  // 103 -07:00
            "Cleveland, Stati Uniti",                                  // 104 -05:00
            "Cochabamba, Bolivia",                                     // 105 -04:00
            "Colombo, Sri Lanka",                                      // 106 +05:30
            "Colón, Panama",                                           // 107 -05:00
            "Conakry, Guinea",                                         // 108 +00:00
            "Costantina, Algeria",                                     // 109 +01:00
            "Copenaghen, Danimarca",                                   // 110 +01:00
            "Cork, Irlanda",                                           // 111 +00:00
            "Corrales, Stati Uniti",                                   // 112 -07:00
            "Cotonou, Benin",                                          // 113 +01:00
            "Council Bluffs, Stati Uniti",                             // 114 -06:00
            "Coyah, Guinea",                                           // 115 +00:00
            "Cruzeiro do Sul, Brasile",                                // 116 -05:00
            "Dakar, Senegal",                                          // 117 +00:00
            "Dalanzadgad, Mongolia",                                   // 118 +08:00
            "Dallas, Stati Uniti",                                     // 119 -06:00
            "Daly City, Stati Uniti",                                  // 120 -08:00
            "Damietta, Egitto",                                        // 121 +02:00
            "Danmarkshavn, Groenlandia",                               // 122 +00:00
            "Dar es Salaam, Tanzania",                                 // 123 +03:00
            "Darwin, Australia",                                       // 124 +09:30
            "Davis, Antartide",                                        // 125 +07:00
            "Davis, Stati Uniti",                                      // 126 -08:00
            "Dawson Creek, Canada",                                    // 127 -07:00
            "Del Rio, Stati Uniti",                                    // 128 -06:00
            "Denver, Stati Uniti",                                     // 129 -07:00
            "Detroit, Stati Uniti",                                    // 130 -05:00
            "Dacca, Bangladesh",                                       // 131 +06:00
            "Diego Garcia, Territorio britannico dell'Oceano Indiano", // 132 +06:00
            "Divo, Costa d'Avorio",                                    // 133 +00:00
            "Gibuti, Gibuti",                                          // 134 +03:00
            "Dodoma, Tanzania",                                        // 135 +03:00
            "Doha, Qatar",                                             // 136 +03:00
            "Dolisie, Congo",                                          // 137 +01:00
            "Douala, Camerun",                                         // 138 +01:00
            "Dubai, Emirati Arabi Uniti",                              // 139 +04:00
            "Dublino, Irlanda",                                        // 140 +00:00
            "Dungog, Australia",                                       // 141 +10:00
            "Dušanbe, Tagikistan",                                     // 142 +05:00
            "Easton, Stati Uniti",                                     // 143 -05:00
            "Edimburgo, Scozia",                                       // 144 +00:00
            "Edmonton, Canada",                                        // 145 -07:00
            "Efate, Vanuatu",                                          // 146 +11:00
            "Eirunepé, Brasile",                                       // 147 -05:00
            "El Paso, Stati Uniti",                                    // 148 -07:00
            "Escaldes-Engordany, Andorra",                             // 149 +01:00
            "Eucla, Australia",                                        // 150 +08:45
            "Fakaofo, Tokelau",                                        // 151 +13:00
            "Feira de Santana, Brasile",                               // 152 -03:00
            "Firenze, Italia",                                         // 153 +01:00
            "Fort Smith, Canada",                                      // 154 -07:00
            "Fort-de-France, Martinica",                               // 155 -04:00
            "Fortaleza, Brasile",                                      // 156 -03:00
            "Fortuna, Stati Uniti",                                    // 157 -08:00
            "Francoforte, Germania",                                   // 158 +01:00
            "Freetown, Sierra Leone",                                  // 159 +00:00
            "Fresno, Stati Uniti",                                     // 160 -08:00
            "Funchal, Portogallo",                                     // 161 +00:00
            "Gaborone, Botswana",                                      // 162 +02:00
            "Galveston, Stati Uniti",                                  // 163 -06:00
            "Garoowe, Somalia",                                        // 164 +03:00
            "Danzica, Polonia",                                        // 165 +01:00
            "Ginevra, Svizzera",                                       // 166 +01:00
            "George Town, Isole Cayman",                               // 167 -05:00
            "Georgetown, Guyana",                                      // 168 -04:00
            "Gibilterra, Gibilterra",                                  // 169 +01:00
            "Glace Bay, Canada",                                       // 170 -04:00
            "Göteborg, Svezia",                                        // 171 +01:00
            "Granada, Nicaragua",                                      // 172 -06:00
            "Grytviken, Georgia del Sud",                              // 173 -02:00
            "Città del Guatemala, Guatemala",                          // 174 -06:00
            "Gunnedah, Australia",                                     // 175 +10:00
            "Gurnee, Stati Uniti",                                     // 176 -06:00
            "Guthrie, Stati Uniti",                                    // 177 -06:00
            "Hagerstown, Stati Uniti",                                 // 178 -05:00
            "Halifax, Canada",                                         // 179 -04:00
            "Hamilton, Bermuda",                                       // 180 -04:00
            "Hammamet, Tunisia",                                       // 181 +01:00
            "Hampton, Stati Uniti",                                    // 182 -05:00
            "Hanoi, Vietnam",                                          // 183 +07:00
            "Happy Valley-Goose Bay, Canada",                          // 184 -04:00
            "Harare, Zimbabwe",                                        // 185 +02:00
            "Harbin, Cina",                                            // 186 +08:00
            "L'Avana, Cuba",                                           // 187 -05:00
            "Hawaiian Gardens, Stati Uniti",                           // 188 -08:00
            "Hawalli, Kuwait",                                         // 189 +03:00
            "Hefei, Cina",                                             // 190 +08:00
            "Helsinki, Finlandia",                                     // 191 +02:00
            "Heraklion, Grecia",                                       // 192 +02:00
            "Hermosillo, Messico",                                     // 193 -07:00
            "Città di Ho Chi Minh, Vietnam",                           // 194 +07:00
            "Hobart, Australia",                                       // 195 +10:00
            "Hong Kong, Cina",                                         // 196 +08:00
            "Honiara, Isole Salomone",                                 // 197 +11:00
            "Honolulu, Stati Uniti",                                   // 198 -10:00
            "Houston, Stati Uniti",                                    // 199 -06:00
            "Huế, Vietnam",                                            // 200 +07:00
            "Indianapolis, Stati Uniti",                               // 201 -05:00
            "Inuvik, Canada",                                          // 202 -07:00
            "Iqaluit, Canada",                                         // 203 -05:00
            "Ise, Giappone",                                           // 204 +09:00
            "Islamabad, Pakistan",                                     // 205 +05:00
            "Istanbul, Turchia",                                       // 206 +03:00
            "Jajce, Bosnia ed Erzegovina",                             // 207 +01:00
            "Giacarta, Indonesia",                                     // 208 +07:00
            "Jamestown, Sant'Elena",                                   // 209 +00:00
            "Jayapura, Indonesia",                                     // 210 +09:00
            "Gedda, Arabia Saudita",                                   // 211 +03:00
            "Gerusalemme, Israele",                                    // 212 +02:00
            "Jinja, Uganda",                                           // 213 +03:00
            "Juneau, Stati Uniti",                                     // 214 -09:00
            "Kabul, Afghanistan",                                      // 215 +04:30
            "Kaliningrad, Russia",                                     // 216 +02:00
            "Kampala, Uganda",                                         // 217 +03:00
            "Kanton, Kiribati",                                        // 218 +13:00
            "Karachi, Pakistan",                                       // 219 +05:00
            "Karratha, Australia",                                     // 220 +08:00
            "Kathmandu, Nepal",                                        // 221 +05:45
            "Kazan', Russia",                                          // 222 +03:00
            "Khartum, Sudan",                                          // 223 +02:00
            "Kigali, Ruanda",                                          // 224 +02:00
            "Kingston, Giamaica",                                      // 225 -05:00
            "Kingston, Isola Norfolk",                                 // 226 +11:00
            "Kingstown, Saint Vincent e Grenadine",                    // 227 -04:00
            "Kinshasa, Repubblica Democratica del Congo",              // 228 +01:00
            "Kiritimati, Kiribati",                                    // 229 +14:00
            "Kirksville, Stati Uniti",                                 // 230 -06:00
            "Kokomo, Stati Uniti",                                     // 231 -05:00
            "Calcutta, India",                                         // 232 +05:30
            "Koror, Palau",                                            // 233 +09:00
            "Korsakov, Russia",                                        // 234 +11:00
            "Cracovia, Polonia",                                       // 235 +01:00
            "Kralendijk, Bonaire",                                     // 236 -04:00
            "Krasnojarsk, Russia",                                     // 237 +07:00
            "Kuala Lumpur, Malaysia",                                  // 238 +08:00
            "Kuching, Malaysia",                                       // 239 +08:00
            "Kuwait City, Kuwait",                                     // 240 +03:00
            "Kwajalein, Isole Marshall",                               // 241 +12:00
            "Kyzyl-Kyja, Kirghizistan",                                // 242 +06:00
            "La Paz, Bolivia",                                         // 243 -04:00
            "La Rioja, Argentina",                                     // 244 -03:00
            "Lagos, Nigeria",                                          // 245 +01:00
            "Las Vegas, Stati Uniti",                                  // 246 -08:00
            "León, Nicaragua",                                         // 247 -06:00
            "Leonora, Australia",                                      // 248 +08:00
            "Libreville, Gabon",                                       // 249 +01:00
            "Lima, Perù",                                              // 250 -05:00
            "Lismore, Australia",                                      // 251 +10:00
            "Liverpool, Inghilterra",                                  // 252 +00:00
            "Livingston, Guatemala",                                   // 253 -06:00
            "Lubiana, Slovenia",                                       // 254 +01:00
            "Lomé, Togo",                                              // 255 +00:00
            "Londra, Inghilterra",                                     // 256 +00:00
            "Longyearbyen, Norvegia",                                  // 257 +01:00
            "Isola di Lord Howe, Australia",                           // 258 +10:30
            "Los Altos, Stati Uniti",                                  // 259 -08:00
            "Los Angeles, Stati Uniti",                                // 260 -08:00
            "Los Banos, Stati Uniti",                                  // 261 -08:00
            "Louisville, Stati Uniti",                                 // 262 -05:00
            "Isola Lulu, Emirati Arabi Uniti",                         // 263 +04:00
            "Lund, Svezia",                                            // 264 +01:00
            "Lusaka, Zambia",                                          // 265 +02:00
            "Lusambo, Repubblica Democratica del Congo",               // 266 +02:00
            "Lussemburgo, Lussemburgo",                                // 267 +01:00
            "Lione, Francia",                                          // 268 +01:00
            "Macao, Cina",                                             // 269 +08:00
            "Maceió, Brasile",                                         // 270 -03:00
            "Madang, Papua Nuova Guinea",                              // 271 +10:00
            "Madison, Stati Uniti",                                    // 272 -06:00
            "Mafeteng, Lesotho",                                       // 273 +02:00
            "Magadan, Russia",                                         // 274 +11:00
            "Majuro, Isole Marshall",                                  // 275 +12:00
            "Makassar, Indonesia",                                     // 276 +08:00
            "Malabo, Guinea Equatoriale",                              // 277 +01:00
            "Malé, Maldive",                                           // 278 +05:00
            "Malmö, Svezia",                                           // 279 +01:00
            "Mamoudzou, Mayotte",                                      // 280 +03:00
            "Managua, Nicaragua",                                      // 281 -06:00
            "Manama, Bahrein",                                         // 282 +03:00
            "Manaus, Brasile",                                         // 283 -04:00
            "Manila, Filippine",                                       // 284 +08:00
            "Maputo, Mozambico",                                       // 285 +02:00
            "Marblehead, Stati Uniti",                                 // 286 -05:00
            "Marib, Yemen",                                            // 287 +03:00
            "Marigot, Saint-Martin",                                   // 288 -04:00
            "Marlborough, Inghilterra",                                // 289 +00:00
            "Marsiglia, Francia",                                      // 290 +01:00
            "Maseru, Lesotho",                                         // 291 +02:00
            "Mata-Utu, Wallis e Futuna",                               // 292 +12:00
            "Matamoros, Messico",                                      // 293 -06:00
            "Mawson, Antartide",                                       // 294 +05:00
            "Mazatenango, Guatemala",                                  // 295 -06:00
            "Mbabane, Eswatini",                                       // 296 +02:00
            "Base McMurdo, Antartide",                                 // 297 +12:00
            "La Mecca, Arabia Saudita",                                // 298 +03:00
            "Melbourne, Australia",                                    // 299 +10:00
            "Memphis, Stati Uniti",                                    // 300 -06:00
            "Mendoza, Argentina",                                      // 301 -03:00
            "Merced, Stati Uniti",                                     // 302 -08:00
            "Mérida, Messico",                                         // 303 -06:00
            "Merriam, Stati Uniti",                                    // 304 -06:00
            "Merzouga, Marocco",                                       // 305 +01:00
            "Metlakatla, Stati Uniti",                                 // 306 -09:00
            "Mexicali, Messico",                                       // 307 -08:00
            "Città del Messico, Messico",                              // 308 -06:00
            "Miami, Stati Uniti",                                      // 309 -05:00
            "Milano, Italia",                                          // 310 +01:00
            "Milwaukee, Stati Uniti",                                  // 311 -06:00
            "Minatitlán, Messico",                                     // 312 -06:00
            "Minneapolis, Stati Uniti",                                // 313 -06:00
            "Minsk, Bielorussia",                                      // 314 +03:00
            "Mogadiscio, Somalia",                                     // 315 +03:00
            "Monaco, Monaco",                                          // 316 +01:00
            "Moncton, Canada",                                         // 317 -04:00
            "Monrovia, Liberia",                                       // 318 +00:00
            "Monterey, Stati Uniti",                                   // 319 -08:00
            "Monterrey, Messico",                                      // 320 -06:00
            "Montevideo, Uruguay",                                     // 321 -03:00
            "Montréal, Canada",                                        // 322 -05:00
            "Monze, Zambia",                                           // 323 +02:00
            "Morgantown, Stati Uniti",                                 // 324 -05:00
            "Moroni, Comore",                                          // 325 +03:00
            "Mosca, Russia",                                           // 326 +03:00
            "Mountain View, Stati Uniti",                              // 327 -08:00
            "Mumbai, India",                                           // 328 +05:30
            "Monaco di Baviera, Germania",                             // 329 +01:00
            "Mascate, Oman",                                           // 330 +04:00
            "Nairobi, Kenya",                                          // 331 +03:00
            "Nalajch, Mongolia",                                       // 332 +08:00
            "Nanaimo, Canada",                                         // 333 -08:00
            "Napoli, Italia",                                          // 334 +01:00
            "Nashville, Stati Uniti",                                  // 335 -06:00
            "Nassau, Bahamas",                                         // 336 -05:00
            "Natitingou, Benin",                                       // 337 +01:00
            "Nausori, Figi",                                           // 338 +12:00
            "Neum, Bosnia ed Erzegovina",                              // 339 +01:00
            "Nuova Delhi, India",                                      // 340 +05:30
            "New Orleans, Stati Uniti",                                // 341 -06:00
            "New Ulm, Stati Uniti",                                    // 342 -06:00
            "New York, Stati Uniti",                                   // 343 -05:00
            "Niamey, Niger",                                           // 344 +01:00
            "Nicosia, Cipro",                                          // 345 +02:00
            "Norfolk, Stati Uniti",                                    // 346 -05:00
            "North Pole, Stati Uniti",                                 // 347 -09:00
            "Nouakchott, Mauritania",                                  // 348 +00:00
            "Nouméa, Nuova Caledonia",                                 // 349 +11:00
            "Novato, Stati Uniti",                                     // 350 -08:00
            "Novosibirsk, Russia",                                     // 351 +07:00
            "Nuku'alofa, Tonga",                                       // 352 +13:00
            "Oberá, Argentina",                                        // 353 -03:00
            "Oceanside, Stati Uniti",                                  // 354 -08:00
            "Ocosingo, Messico",                                       // 355 -06:00
            "Ogden, Stati Uniti",                                      // 356 -07:00
            "Oklahoma City, Stati Uniti",                              // 357 -06:00
            "Omaha, Stati Uniti",                                      // 358 -06:00
            "Omsk, Russia",                                            // 359 +06:00
            "Oral, Kazakistan",                                        // 360 +05:00
            "Oranjestad, Aruba",                                       // 361 -04:00
            "Osaka, Giappone",                                         // 362 +09:00
            "Oslo, Norvegia",                                          // 363 +01:00
            "Ottawa, Canada",                                          // 364 -05:00
            "Ouagadougou, Burkina Faso",                               // 365 +00:00
            "Oxnard, Stati Uniti",                                     // 366 -08:00
            "Pago Pago, Samoa Americane",                              // 367 -11:00
            "Parakou, Benin",                                          // 368 +01:00
            "Parintins, Brasile",                                      // 369 -04:00
            "Pasadena, Stati Uniti",                                   // 370 -08:00
            "Pavlodar, Kazakistan",                                    // 371 +05:00
            "Pawtucket, Stati Uniti",                                  // 372 -05:00
            "Paysandú, Uruguay",                                       // 373 -03:00
            "Peć, Kosovo",                                             // 374 +01:00
            "Perm', Russia",                                           // 375 +05:00
            "Perth, Australia",                                        // 376 +08:00
            "Petaluma, Stati Uniti",                                   // 377 -08:00
            "Pétion-Ville, Haiti",                                     // 378 -05:00
            "Petropavlovsk-Kamčatskij, Russia",                        // 379 +12:00
            "Filadelfia, Stati Uniti",                                 // 380 -05:00
            "Phnom Penh, Cambogia",                                    // 381 +07:00
            "Pie Town, Stati Uniti",                                   // 382 -07:00
            "Pittsburgh, Stati Uniti",                                 // 383 -05:00
            "Placentia, Stati Uniti",                                  // 384 -08:00
            "Plymouth, Montserrat",                                    // 385 -04:00
            "Podgorica, Montenegro",                                   // 386 +01:00
            "Poindimié, Nuova Caledonia",                              // 387 +11:00
            "Ponta Delgada, Portogallo",                               // 388 -01:00
            "Pontianak, Indonesia",                                    // 389 +07:00
            "Port Louis, Mauritius",                                   // 390 +04:00
            "Port Moresby, Papua Nuova Guinea",                        // 391 +10:00
            "Port-au-Prince, Haiti",                                   // 392 -05:00
            "Port-aux-Français, Terre australi e antartiche francesi", // 393 +05:00
            "Portland, Stati Uniti",                                   // 394 -08:00
            "Porto Velho, Brasile",                                    // 395 -04:00
            "Porto-Novo, Benin",                                       // 396 +01:00
            "Praga, Repubblica Ceca",                                  // 397 +01:00
            "Praia, Capo Verde",                                       // 398 -01:00
            "Pristina, Kosovo",                                        // 399 +01:00
            "Puerto Ayora, Ecuador",                                   // 400 -06:00
            "Puerto Baquerizo Moreno, Ecuador",                        // 401 -06:00
            "Pyongyang, Corea del Nord",                               // 402 +08:30
            "Qingdao, Cina",                                           // 403 +08:00
            "Québec, Canada",                                          // 404 -05:00
            "Quetzaltenango, Guatemala",                               // 405 -06:00
            "Quibdó, Colombia",                                        // 406 -05:00
            "Quinhamel, Guinea-Bissau",                                // 407 +00:00
            "Racine, Stati Uniti",                                     // 408 -06:00
            "Ramree, Birmania",                                        // 409 +06:30
            "Rankin Inlet, Canada",                                    // 410 -06:00
            "Rarotonga, Isole Cook",                                   // 411 -10:00
            "Recife, Brasile",                                         // 412 -03:00
            "Redding, Stati Uniti",                                    // 413 -08:00
            "Regina, Canada",                                          // 414 -06:00
            "Resolute, Canada",                                        // 415 -06:00
            "Reykjavík, Islanda",                                      // 416 +00:00
            "Riga, Lettonia",                                          // 417 +02:00
            "Rikitea, Polinesia francese",                             // 418 -09:00
            "Ringwood, Inghilterra",                                   // 419 +00:00
            "Rio Branco, Brasile",                                     // 420 -05:00
            "Rio de Janeiro, Brasile",                                 // 421 -03:00
            "Riad, Arabia Saudita",                                    // 422 +03:00
            "Road Town, Isole Vergini britanniche",                    // 423 -04:00
            "Roma, Italia",                                            // 424 +01:00
            "Roseau, Dominica",                                        // 425 -04:00
            "Rothera, Antartide",                                      // 426 -03:00
            "Saint-Louis, Senegal",                                    // 427 +00:00
            "Saint-Pierre, Riunione",                                  // 428 +04:00
            "Saint-Pierre, Saint-Pierre e Miquelon",                   // 429 -03:00
            "Saipan, Isole Marianne Settentrionali",                   // 430 +10:00
            "Salida, Stati Uniti",                                     // 431 -07:00
            "Salihli, Turchia",                                        // 432 +03:00
            "Salmiya, Kuwait",                                         // 433 +03:00
            "Salo, Finlandia",                                         // 434 +02:00
            "Samara, Russia",                                          // 435 +04:00
            "Samarcanda, Uzbekistan",                                  // 436 +05:00
            "San Antonio, Stati Uniti",                                // 437 -06:00
            "San Bernardino, Stati Uniti",                             // 438 -08:00
            "San Bruno, Stati Uniti",                                  // 439 -08:00
            "San Diego, Stati Uniti",                                  // 440 -08:00
            "San Felipe, Messico",                                     // 441 -08:00
            "San Francisco, Stati Uniti",                              // 442 -08:00
            "San José, Costa Rica",                                    // 443 -06:00
            "San Juan de los Morros, Venezuela",                       // 444 -04:00
            "San Juan, Porto Rico",                                    // 445 -04:00
            "San Luis Obispo, Stati Uniti",                            // 446 -08:00
            "San Luis Potosí, Messico",                                // 447 -06:00
            "San Marcos, Stati Uniti",                                 // 448 -06:00
            "San Marino, San Marino",                                  // 449 +01:00
            "San Martin, Stati Uniti",                                 // 450 -08:00
            "San Mateo, Stati Uniti",                                  // 451 -08:00
            "San Miguel, Stati Uniti",                                 // 452 -08:00
            "San Pablo, Stati Uniti",                                  // 453 -08:00
            "San Pedro Sula, Honduras",                                // 454 -06:00
            "San Salvador de Jujuy, Argentina",                        // 455 -03:00
            "Sana'a, Yemen",                                           // 456 +03:00
            "Santa Ana, Stati Uniti",                                  // 457 -08:00
            "Santa Barbara, Stati Uniti",                              // 458 -08:00
            "Santa Cruz de la Sierra, Bolivia",                        // 459 -04:00
            "Santa Fe, Argentina",                                     // 460 -03:00
            "Santiago del Cile, Cile",                                 // 461 -04:00
            "Santo Domingo, Repubblica Dominicana",                    // 462 -04:00
            "San Paolo, Brasile",                                      // 463 -03:00
            "São Tomé, São Tomé e Príncipe",                           // 464 +00:00
            "Sarajevo, Bosnia ed Erzegovina",                          // 465 +01:00
            "Saskatoon, Canada",                                       // 466 -06:00
            "Seattle, Stati Uniti",                                    // 467 -08:00
            "Seul, Corea del Sud",                                     // 468 +09:00
            "Seria, Brunei",                                           // 469 +08:00
            "Shanghai, Cina",                                          // 470 +08:00
            "Shenzhen, Cina",                                          // 471 +08:00
            "Sheridan, Stati Uniti",                                   // 472 -07:00
            "Singapore, Singapore",                                    // 473 +08:00
            "Sioux City, Stati Uniti",                                 // 474 -06:00
            "Sitka, Stati Uniti",                                      // 475 -09:00
            "Skopje, Macedonia del Nord",                              // 476 +01:00
            "Sofia, Bulgaria",                                         // 477 +02:00
            "Spearfish, Stati Uniti",                                  // 478 -07:00
            "Saint Helier, Jersey",                                    // 479 +00:00
            "St. Anthony, Canada",                                     // 480 -03:30
            "St. John's, Canada",                                      // 481 -03:30
            "Saint Louis, Stati Uniti",                                // 482 -06:00
            "Stavropol', Russia",                                      // 483 +03:00
            "Stellarton, Canada",                                      // 484 -04:00
            "Stoccolma, Svezia",                                       // 485 +01:00
            "Stockton, Stati Uniti",                                   // 486 -08:00
            "Stratford, Nuova Zelanda",                                // 487 +12:00
            "Sturgis, Stati Uniti",                                    // 488 -07:00
            "Sydney, Australia",                                       // 489 +10:00
            "Syowa, Antartide",                                        // 490 +03:00
            "Taiarapu-Est, Polinesia francese",                        // 491 -10:00
            "Taiohae, Polinesia francese",                             // 492 -09:30
            "Taipei, Taiwan",                                          // 493 +08:00
            "Tallinn, Estonia",                                        // 494 +02:00
            "Tarawa, Kiribati",                                        // 495 +12:00
            "Taškent, Uzbekistan",                                     // 496 +05:00
            "Tbilisi, Georgia",                                        // 497 +04:00
            "Tegucigalpa, Honduras",                                   // 498 -06:00
            "Teheran, Iran",                                           // 499 +03:30
            "Teseney, Eritrea",                                        // 500 +03:00
            "Texarkana, Stati Uniti",                                  // 501 -06:00
            "Thakhek, Laos",                                           // 502 +07:00
            "The Valley, Anguilla",                                    // 503 -04:00
            "Salonicco, Grecia",                                       // 504 +02:00
            "Thimphu, Bhutan",                                         // 505 +06:00
            "Tianguá, Brasile",                                        // 506 -03:00
            "Ticonderoga, Stati Uniti",                                // 507 -05:00
            "Tieling, Cina",                                           // 508 +08:00
            "Tijuana, Messico",                                        // 509 -08:00
            "Tirana, Albania",                                         // 510 +01:00
            "Tokyo, Giappone",                                         // 511 +09:00
            "Toluca, Messico",                                         // 512 -06:00
            "Toronto, Canada",                                         // 513 -05:00
            "Torreón, Messico",                                        // 514 -06:00
            "Tolosa, Francia",                                         // 515 +01:00
            "Triesen, Liechtenstein",                                  // 516 +01:00
            "Tripoli, Libia",                                          // 517 +02:00
            "Tubarão, Brasile",                                        // 518 -03:00
            "Tunisi, Tunisia",                                         // 519 +01:00
            "Torino, Italia",                                          // 520 +01:00
            "Tutong, Brunei",                                          // 521 +08:00
            "Tjukalinsk, Russia",                                      // 522 +06:00
            "Uberlândia, Brasile",                                     // 523 -03:00
            "Uíge, Angola",                                            // 524 +01:00
            "Ukiah, Stati Uniti",                                      // 525 -08:00
            "Dulcigno, Montenegro",                                    // 526 +01:00
            "Vacaville, Stati Uniti",                                  // 527 -08:00
            "Vaduz, Liechtenstein",                                    // 528 +01:00
            "Valencia, Spagna",                                        // 529 +01:00
            "Valledupar, Colombia",                                    // 530 -05:00
            "Vanino, Russia",                                          // 531 +10:00
            "Vienna, Austria",                                         // 532 +01:00
            "Vientiane, Laos",                                         // 533 +07:00
            "Vilnius, Lituania",                                       // 534 +02:00
            "Vineland, Stati Uniti",                                   // 535 -05:00
            "Vladivostok, Russia",                                     // 536 +10:00
            "Volgograd, Russia",                                       // 537 +03:00
            "Vostok, Antartide",                                       // 538 +06:00
            "Waitangi, Nuova Zelanda",                                 // 539 +12:45
            "Walla Walla, Stati Uniti",                                // 540 -08:00
            "Varsavia, Polonia",                                       // 541 +01:00
            "Washington D.C., Stati Uniti",                            // 542 -05:00
            "Wellington, Nuova Zelanda",                               // 543 +12:00
            "Whistler, Canada",                                        // 544 -08:00
            "Willemstad, Curaçao",                                     // 545 -04:00
            "Winnipeg, Canada",                                        // 546 -06:00
            "Breslavia, Polonia",                                      // 547 +01:00
            "Xalapa, Messico",                                         // 548 -06:00
            "Yakutat, Stati Uniti",                                    // 549 -09:00
            "Jakutsk, Russia",                                         // 550 +09:00
            "Yamoussoukro, Costa d'Avorio",                            // 551 +00:00
            "Yangon, Birmania",                                        // 552 +06:30
            "Yaoundé, Camerun",                                        // 553 +01:00
            "Ekaterinburg, Russia",                                    // 554 +05:00
            "Yellowknife, Canada",                                     // 555 -07:00
            "Erevan, Armenia",                                         // 556 +04:00
            "Južno-Sachalinsk, Russia",                                // 557 +11:00
            "Zagabria, Croazia",                                       // 558 +01:00
            "Zurigo, Svizzera"                                         // 559 +01:00
    };
}
